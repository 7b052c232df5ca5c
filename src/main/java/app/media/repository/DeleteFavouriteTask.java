package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.BooleanCallback;

/**
 * Deletes the favourite row of one item id in the background.
 */
class DeleteFavouriteTask extends AsyncTask<String, Void, Void> {
    /**
     * itemId is fixed at construction.
     */
    final MediaMetaRepository repository;
    final String itemId;
    final BooleanCallback callback;

    DeleteFavouriteTask(MediaMetaRepository repository, String itemId, BooleanCallback callback) {
        this.repository = repository;
        this.itemId = itemId;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... args) {
        // The execute arguments are ignored; the itemId field is used.
        repository.favouriteDao.deleteByItemId(itemId);
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        // Runs on the main thread after the delete; with a null callback nobody is told.
        super.onPostExecute(v);
        if (callback != null) {
            // Always reports true, since a failed delete is never detected.
            callback.onResult(true);
        }
    }
}
