package app.music.core.callback;

import app.media.model.MediaMetaData;

import java.util.List;

/**
 * Receives a list of items read in the background.
 */
public interface ListCallback {
    /**
     * AudioTracksLoadTask may pass null here; check before iterating.
     */
    void onResult(List<MediaMetaData> items);
}
