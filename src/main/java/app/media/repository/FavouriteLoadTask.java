/*
 * Looks up a saved favourite by item id on a background thread. It wraps the stored draft in a
 * MediaMetaData and delivers it, or null when there is none, to the listener on the main thread.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;
import app.media.model.MediaMetaDataDraft;

/**
 * Looks up one favourite by item id in the background.
 */
class FavouriteLoadTask extends AsyncTask<String, Void, MediaMetaData> {
    final MediaMetaRepository repository;
    final ItemListener listener;

    FavouriteLoadTask(MediaMetaRepository repository, ItemListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected MediaMetaData doInBackground(String... params) {
        // Only the first execute argument is read, so calling execute with no arguments throws
        // here.
        MediaMetaDataDraft draft = repository.favouriteDao.findByItemId(params[0]);
        if (draft != null) {
            return new MediaMetaData(draft);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(MediaMetaData item) {
        super.onPostExecute(item);
        // A null listener silently drops the result.
        if (listener != null) {
            listener.onResult(item);
        }
    }
}
