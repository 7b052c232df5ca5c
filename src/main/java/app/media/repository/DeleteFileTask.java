/*
 * Deletes one file on a background thread and reports on the main thread whether the file was
 * removed.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.BooleanCallback;

import java.io.File;

class DeleteFileTask extends AsyncTask<String, Void, Boolean> {

    final MediaMetaRepository repository;
    final BooleanCallback callback;

    DeleteFileTask(MediaMetaRepository repository, BooleanCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Only the first path is used; the repository always starts this task with exactly one.
        File f = new File(strings[0]);
        // A path that does not exist reports false without attempting a delete.
        if (!f.exists()) return false;
        return f.delete();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The callback is optional; when it is null, the result is dropped.
        if (callback != null) {
            callback.onResult(aBoolean);
        }
    }
}
