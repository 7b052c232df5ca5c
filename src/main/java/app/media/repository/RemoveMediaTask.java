/*
 * Deletes the stored media rows for one item id on a background thread and then reports true on
 * the main thread.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.BooleanCallback;

class RemoveMediaTask extends AsyncTask<String, Void, Void> {

    final MediaMetaRepository repository;
    final String itemId;
    final BooleanCallback callback;

    RemoveMediaTask(MediaMetaRepository repository, String itemId, BooleanCallback callback) {
        this.repository = repository;
        this.itemId = itemId;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... strings) {
        // Uses the id given to the constructor; the execute parameters are ignored.
        repository.mediaDao.deleteByItemId(itemId);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (callback != null) {
            // Reports true whenever the delete call returns, because its result is never checked.
            callback.onResult(true);
        }
    }
}
