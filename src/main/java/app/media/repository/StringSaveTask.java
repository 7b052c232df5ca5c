package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.BooleanCallback;

/**
 * Deletes the favourite row of one item id in the background.
 */
class StringSaveTask extends AsyncTask<String, Void, Void> {
    final MediaMetaRepository repository;
    final String value;
    final BooleanCallback callback;

    StringSaveTask(MediaMetaRepository repository, String value, BooleanCallback callback) {
        this.repository = repository;
        this.value = value;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... args) {
        // The value field is the item id; the execute arguments are ignored.
        repository.historyDao.deleteByItemId(value);
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (callback != null) {
            // Always reports true, since a failed delete is never detected.
            callback.onResult(true);
        }
    }
}
