/*
 * Fetches one stored media row by its numeric id on a background thread and gives it to the
 * listener on the main thread.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class ItemByIdTask extends AsyncTask<Integer, Void, MediaMetaData> {
    final MediaMetaRepository repository;
    final ItemListener listener;

    ItemByIdTask(MediaMetaRepository repository, ItemListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected MediaMetaData doInBackground(Integer... params) {
        // Only params[0] is used, and the DAO result, possibly null, is passed through unchanged.
        return repository.mediaDao.findById(params[0]);
    }

    @Override
    protected void onPostExecute(MediaMetaData item) {
        super.onPostExecute(item);
        if (listener != null) {
            listener.onResult(item);
        }
    }
}
