/*
 * Runs an audio-track query off the main thread and hands the resulting list to a callback on the
 * main thread. The repository supplies the application context, and the boolean passed to the
 * query is fixed to true.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.ListCallback;
import app.media.model.MediaMetaData;
import app.core.AppUtils;

import java.util.List;

/**
 * Loads the device's audio tracks in the background; the parameters are ignored.
 */
class AudioTracksLoadTask extends AsyncTask<String, Void, List<MediaMetaData>> {
    final MediaMetaRepository repository;
    final ListCallback listener;

    AudioTracksLoadTask(MediaMetaRepository repository, ListCallback listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected List<MediaMetaData> doInBackground(String... params) {
        // Runs on a background worker thread, so the media query does not block the UI.
        return AppUtils.queryAudioTracks(repository.application, true);
    }

    @Override
    protected void onPostExecute(List<MediaMetaData> items) {
        super.onPostExecute(items);
        // A null listener is allowed; the loaded list is then dropped.
        if (listener != null) {
            listener.onResult(items);
        }
    }
}
