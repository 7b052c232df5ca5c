/*
 * Downloads a track's file with OkHttp into the cache directory on an AsyncTask background thread.
 * A file already present is reused. The optional DownloadCallback hears of the start, percent
 * progress and the final result on the main thread. type is not used here beyond being handed back
 * to onSuccess.
 */
package com.belroria.terbarudng.ui.download;

import android.content.Context;
import android.os.AsyncTask;

import app.media.model.MediaMetaData;
import app.core.ApiConfig;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class FileDownloadTask extends AsyncTask<Void, Integer, Boolean> {

    private Context context;
    private MediaMetaData track;
    private DownloadCallback callback;
    private File file;
    private int type;
    private OkHttpClient client = new OkHttpClient();

    public FileDownloadTask(Context context, MediaMetaData track, int type, DownloadCallback callback) {
        this.context = context;
        this.callback = callback;
        this.track = track;
        // Spaces in the title become underscores and other characters are kept, so "My Song"
        // becomes My_Song.mp3. A title with a slash can place the file outside the cache
        // directory.
        file = new File(ApiConfig.cacheDir + "/" + track.getTitle().replaceAll(" ", "_") + ".mp3");
        this.type = type;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (callback != null) callback.onProgress(values[0]);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) callback.start();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A file whose canonical parent is not the cache directory fails at once, before any
        // network use.
        if (!isInDownloadDir()) {
            return false;
        }
        // Any existing file with this name counts as a finished download.
        if (file.exists()) {
            return true;
        }

        InputStream input = null;
        FileOutputStream output = null;

        try {
            URL url = new URL(track.getPath());
            // The multi-argument URI constructor quotes illegal characters, so a space in the path
            // is sent as %20 instead of making the request fail.
            URL newUrl = new URI(url.getProtocol(), url.getUserInfo(),
                    url.getHost(), url.getPort(), url.getPath(),
                    url.getQuery(), url.getRef()).toURL();

            // The timeouts are set on this task's client on every run, and each one allows 10
            // seconds.
            client.setConnectTimeout(10, TimeUnit.SECONDS);
            client.setReadTimeout(10, TimeUnit.SECONDS);

            Request request = new Request.Builder()
                    .url(newUrl)
                    .header("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.2.1; en-us; Nexus One Build/FRG83) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1")
                    .build();

            Response response = client.newCall(request).execute();
            input = response.body().byteStream();
            // An error status (not found, server error) is a failure; its body is no song.
            if (!response.isSuccessful()) {
                return false;
            }

            output = new FileOutputStream(file);
            // contentLength is -1 when the server does not give a length.
            long fileLength = response.body().contentLength();
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop when the task has been cancelled
                if (isCancelled()) {
                    input.close();
                    // A cancelled task returns null, so onPostExecute is not called; the partial
                    // file is dropped, as the exists check above would take it for a whole one.
                    file.delete();
                    return null;
                }
                total += count;
                output.write(data, 0, count);
                // Progress is a percentage of the known length, so 2048 bytes out of 8192 reports
                // 25. An unknown length reports 0 on every chunk.
                if (fileLength > 0) {
                    publishProgress((int) (total * 100 / fileLength));
                } else publishProgress(0);

            }
            return true;

        } catch (Exception e) {
            // drop the incomplete file
            if (file != null) {
                file.delete();
            }
            return false;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private boolean isInDownloadDir() {
        try {
            // Canonical forms resolve any ".." and symbolic links before the two directories are
            // compared.
            File base = new File(ApiConfig.cacheDir + "/").getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return base.equals(parent);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // Success hands back the cached file and the type that was given to the constructor.
        if (result) {
            if (callback != null) {
                callback.onSuccess(file, type);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    public interface DownloadCallback {
        void start();

        void onProgress(int percent);

        void onSuccess(File file, int type);

        void onFailure();

    }
}
