/*
 * Fetches one stored media row by its string item id on a background thread and gives it to the
 * listener on the main thread.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class ItemQueryTask extends AsyncTask<String, Void, MediaMetaData> {
    final MediaMetaRepository repository;
    final ItemListener listener;

    ItemQueryTask(MediaMetaRepository repository, ItemListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected MediaMetaData doInBackground(String... params) {
        // Only params[0] is used, and whatever the DAO returns, including null, reaches the
        // listener.
        return repository.mediaDao.findByItemId(params[0]);
    }

    @Override
    protected void onPostExecute(MediaMetaData item) {
        super.onPostExecute(item);
        if (listener != null) {
            listener.onResult(item);
        }
    }
}
