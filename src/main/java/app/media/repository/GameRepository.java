/*
 * Sends a game request to the game service. The payload holds the current epoch second and the
 * package name, and Crypto encodes it; the token is the MD5 of that second. The caller supplies
 * the Retrofit callback, so response handling lives outside this class.
 */
package app.media.repository;

import android.app.Application;

import app.net.game.GameClient;
import app.core.AppUtils;
import app.core.Crypto;
import app.core.RequestBuilder;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;

public class GameRepository {

    private String packageName;

    public GameRepository(Application application) {
        // Only the package name is kept from the Application.
        packageName = application.getPackageName();
    }

    // -------------------------------------------------------------------------
    // Remote Operations
    // -------------------------------------------------------------------------

    public void fetchGame(Callback<Object> callback) {
        Call<Object> call = GameClient.getInstance()
                .getService()
                .fetchGame(buildParams(), AppUtils.md5("" + (new Date().getTime()/1000)));
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callback on
        // the main thread.
        call.enqueue(callback);
    }

    // -------------------------------------------------------------------------
    // Supporting Functions
    // -------------------------------------------------------------------------

    private String buildParams() {
        long time = new Date().getTime()/1000;
        try {
            return Crypto.encodeUrlSafe(RequestBuilder.buildKeyJson(
                    ""+time,
                    packageName
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when encoding fails, and fetchGame sends that as the "datas" field.
        return null;
    }
}
