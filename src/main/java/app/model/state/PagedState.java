/*
 * An immutable snapshot of a paged media list: its state, items, current page and total pages.
 * Factories that take no items leave items null and set both page numbers to 1.
 */
package app.model.state;

import app.media.model.MediaMetaData;

import java.util.List;

public class PagedState {

    public final LoadState state;
    public final List<MediaMetaData> items;
    public final int page;
    public final int totalPages;

    private PagedState(LoadState state, List<MediaMetaData> items, int page, int totalPages) {
        this.state = state;
        this.items = items;
        this.page = page;
        this.totalPages = totalPages;
    }

    public static PagedState of(LoadState state) {
        return new PagedState(state, null, 1, 1);
    }

    public static PagedState idle() {
        return new PagedState(LoadState.IDLE, null, 1, 1);
    }

    /**
     * page and totalPages are stored as given, with no check that page stays within totalPages.
     */
    public static PagedState of(LoadState state, List<MediaMetaData> items, int page, int totalPages) {
        return new PagedState(state, items, page, totalPages);
    }

    public static PagedState error() {
        return new PagedState(LoadState.ERROR, null, 1, 1);
    }
}
