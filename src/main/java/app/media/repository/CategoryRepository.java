/*
 * Requests the category list from the song service and routes the reply through CategoryCallback,
 * which then calls parseCategories to finish on a background thread. The "datas" payload is built
 * from the current epoch second, the package name, a Base64 copy of settings.getLocConfig(), the
 * version code and the action "cat_list", and Crypto encodes it. The token is the MD5 of the epoch
 * second. The constructor casts the application, so it must be a MainApplication.
 */
package app.media.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Base64;

import app.music.core.callback.CategoryListener;
import app.net.song.SongClient;
import app.core.AppPreferences;
import app.core.AppUtils;
import app.core.Crypto;
import app.core.RequestBuilder;

import com.belroria.terbarudng.ads.MainApplication;

import java.util.Date;

import org.json.JSONArray;

import retrofit2.Call;

public class CategoryRepository {

    private AppPreferences settings;
    private int versionCode;
    private final String tag = "CategoryRepository";
    /**
     * Package-private so that CategoryCallback can push server settings into the application.
     */
    MainApplication app;

    public CategoryRepository(Application application) {
        app = (MainApplication) application;
        settings = AppPreferences.getInstance(application);
        try {
            versionCode = AppUtils.getVersionCode(application);
        } catch (Exception e) {
            e.printStackTrace();
            // If the version code cannot be read, 1 is sent instead.
            versionCode = 1;
        }
    }

    // -------------------------------------------------------------------------
    // Remote Operations
    // -------------------------------------------------------------------------

    public void fetchCategories(CategoryListener listener) {
        // The token hashes the epoch second written as decimal text, for example the MD5 of
        // "1700000000".
        Call<Object> call = SongClient.getInstance()
                .getService()
                .fetchSongs(buildParams(), AppUtils.md5("" + (new Date().getTime()/1000)));
        call.enqueue(new CategoryCallback(this, listener));
    }

    // -------------------------------------------------------------------------
    // Async Task Executions
    // -------------------------------------------------------------------------

    public void parseCategories(JSONArray array, CategoryListener listener) {
        new CategoryParseTask(this, array, listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // -------------------------------------------------------------------------
    // Supporting Functions
    // -------------------------------------------------------------------------

    private String buildParams() {
        // Milliseconds divided by 1000 gives whole seconds, matching the value hashed for the
        // token.
        long time = new Date().getTime()/1000;
        try {
            String credential = Base64.encodeToString(settings.getLocConfig().getBytes(), Base64.DEFAULT);
            return Crypto.encodeUrlSafe(RequestBuilder.buildInfoJson(
                    ""+time,
                    app.getPackageName(),
                    credential,
                    versionCode,
                    "cat_list"
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when building or encoding fails, and fetchCategories passes that on as the
        // "datas" field.
        return null;
    }
}
