/*
 * Replaces the whole stored media table with the given list on a background thread, then signals
 * completion on the main thread.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.DoneCallback;
import app.media.model.MediaMetaData;

import java.util.List;

class ListSaveTask extends AsyncTask<String, Void, Void> {
    final MediaMetaRepository repository;
    final List items;
    final DoneCallback callback;

    ListSaveTask(MediaMetaRepository repository, List items, DoneCallback callback) {
        this.repository = repository;
        this.items = items;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Clearing first means the table holds only this list afterwards.
        repository.mediaDao.deleteAll();
        for (int i=0; i<items.size(); i++) {
            MediaMetaData item = (MediaMetaData) items.get(i);
            // Ids are renumbered from 1 in list order, so three items get ids 1, 2 and 3. This
            // changes the caller's own objects.
            item.setId(i+1);
        }
        repository.mediaDao.insertAll(items);
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (callback != null) {
            callback.onDone();
        }
    }
}
