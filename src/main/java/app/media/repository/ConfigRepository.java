/*
 * Requests the remote configuration. It builds an encrypted query that carries a seconds
 * timestamp, the package name, the sign token and the app version code, then sends it through the
 * home client together with an MD5 hash of a timestamp. The reply goes straight to the caller's
 * Retrofit callback.
 */
package app.media.repository;

import android.app.Application;

import app.net.home.HomeClient;
import app.core.ApiConfig;
import app.core.AppUtils;
import app.core.RequestBuilder;
import app.ads2.CryptoUtil;

import java.util.Date;

public class ConfigRepository {
    private int versionCode;
    private String packageName;

    public ConfigRepository(Application application) {
        try {
            versionCode = AppUtils.getVersionCode(application);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to version code 1 when the real code cannot be read.
            versionCode = 1;
        }
        packageName = application.getPackageName();
    }

    /**
     * @param callback told the server's reply
     */
    public void fetchConfig(final retrofit2.Callback<Object> callback) {
        // This timestamp is separate from the one inside the query. Each reads the clock on its
        // own, so the two can differ by a second.
        String token = String.valueOf(new Date().getTime() / 1000);
        HomeClient.getInstance().getService().fetchHome(buildConfigUrl(), AppUtils.md5(token)).enqueue(callback);
    }

    private String buildConfigUrl() {
        String token = String.valueOf(new Date().getTime() / 1000);
        try {
            return CryptoUtil.encryptUrlSafe(RequestBuilder.buildSyncJson(token, packageName, "", ApiConfig.signToken, versionCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when building or encrypting the query throws.
        return null;
    }

}
