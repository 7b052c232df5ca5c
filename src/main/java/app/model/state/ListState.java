/*
 * An immutable holder that pairs a load state with an optional category list for observers.
 * Factories that take no list leave items null.
 */
package app.model.state;

import app.media.model.MediaTask;

import java.util.List;

public class ListState {

    public final LoadState state;
    public final List<MediaTask> items;

    /**
     * The constructor is private, so instances come only from the static factories.
     */
    private ListState(LoadState state, List<MediaTask> items) {
        this.state = state;
        this.items = items;
    }

    public static ListState of(LoadState state) {
        return new ListState(state, null);
    }

    public static ListState idle() {
        return new ListState(LoadState.IDLE, null);
    }

    public static ListState of(LoadState state, List<MediaTask> items) {
        return new ListState(state, items);
    }

    public static ListState error() {
        return new ListState(LoadState.ERROR, null);
    }
}
