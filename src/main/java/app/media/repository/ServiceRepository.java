package app.media.repository;

import android.app.Application;

import app.net.alt.AltClient;

/**
 * Holds no state; the application argument is unused.
 */
public class ServiceRepository {
    public ServiceRepository(Application application) {
    }

    /**
     * @param primary callback
     */
    public void pingService(final retrofit2.Callback<Object> primary) {
        // The caller gets the response or failure directly.
        AltClient.getInstance().getService().ping().enqueue(primary);
    }
}
