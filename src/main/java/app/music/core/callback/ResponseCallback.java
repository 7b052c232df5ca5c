package app.music.core.callback;

import app.media.model.MediaMetaData;

import java.util.List;

/**
 * Receives one page of a server list.
 */
public interface ResponseCallback {
    /**
     * onError carries no detail, so the caller cannot tell failures apart.
     */
    void onSuccess(boolean loadMore, List<MediaMetaData> items, int pageIndex, int pageSize);

    void onError();
}
