/*
 * Reads every stored media row through the repository's DAO off the main thread, then hands the
 * list to the callback on the main thread.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.media.model.MediaMetaData;
import app.music.core.callback.ListCallback;

import java.util.List;

class LoadMediaListTask extends AsyncTask<String, Void, List<MediaMetaData>> {
    final MediaMetaRepository repository;
    final ListCallback callback;

    LoadMediaListTask(MediaMetaRepository repository,
                      ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    protected List<MediaMetaData> doInBackground(String... params) {
        // The params are ignored; the repository starts this task with none.
        return repository.mediaDao.getAll();
    }

    @Override
    protected void onPostExecute(List<MediaMetaData> mediaMetaDataList) {
        super.onPostExecute(mediaMetaDataList);
        // When the callback is null, the loaded list is discarded.
        if (callback != null) {
            callback.onResult(mediaMetaDataList);
        }
    }
}
