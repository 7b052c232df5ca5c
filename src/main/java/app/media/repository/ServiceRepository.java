/*
 * Sends a ping through the alternate client and passes the reply straight to the caller's Retrofit
 * callback. The Application argument is not kept.
 */
package app.media.repository;

import android.app.Application;

import app.net.alt.AltClient;

public class ServiceRepository {
    public ServiceRepository(Application application) {
    }

    /**
     * @param callback told the server's reply
     */
    public void pingService(final retrofit2.Callback<Object> callback) {
        AltClient.getInstance().getService().ping().enqueue(callback);
    }
}
