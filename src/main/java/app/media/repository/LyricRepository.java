/*
 * Sends a "get_lyrics" request for a query string to the song service and routes the reply through
 * LyricCallback. The payload holds the current epoch second, the package name, the action, the
 * query and a Base64 copy of settings.getLocConfig(), and Crypto encodes it. The token is the MD5
 * of the epoch second.
 */
package app.media.repository;

import android.app.Application;
import android.util.Base64;

import app.music.core.callback.LyricsListener;
import app.net.song.SongClient;
import app.core.AppPreferences;
import app.core.AppUtils;
import app.core.Crypto;
import app.core.RequestBuilder;

import com.belroria.terbarudng.ads.MainApplication;

import java.util.Date;

import retrofit2.Call;

public class LyricRepository {

    private AppPreferences settings;
    private MainApplication app;

    public LyricRepository(Application application) {
        // The cast requires the application to be a MainApplication.
        app = (MainApplication) application;
        settings = AppPreferences.getInstance(application);
    }

    public void fetchLyrics(String query, LyricsListener listener) {
        Call<Object> call = SongClient.getInstance()
                .getService()
                .fetchSongs(buildParams(query), AppUtils.md5("" + (new Date().getTime()/1000)));
        call.enqueue(new LyricCallback(this, listener));
    }

    private String buildParams(String query) {
        long time = new Date().getTime()/1000;
        try {
            // Base64.DEFAULT wraps the output at 76 characters and ends it with a newline, so
            // those line breaks are part of the credential.
            String credential = Base64.encodeToString(settings.getLocConfig().getBytes(), Base64.DEFAULT);
            return Crypto.encodeUrlSafe(RequestBuilder.buildSearchJson(
                    ""+time,
                    app.getPackageName(),
                    "get_lyrics",
                    query,
                    credential
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on any failure, and fetchLyrics sends it as is.
        return null;
    }
}
