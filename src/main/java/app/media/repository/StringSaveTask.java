package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.BooleanCallback;

/**
 * Saves one value to history in the background.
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
        // The value field is saved and the execute arguments are ignored.
        repository.historyDao.save(value);
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (callback != null) {
            // Always reports true, since a failed save is never detected.
            callback.onResult(true);
        }
    }
}
