package app.music.core.callback;

import app.media.model.MediaMetaData;

/**
 * Receives one item read from the database, or null when there is none.
 */
public interface ItemListener {
    /**
     * FavouriteLoadTask passes null when no favourite has the id.
     */
    void onResult(MediaMetaData item);
}
