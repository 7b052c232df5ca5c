package app.net.alt;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Pings the service; the splash screen keeps whatever JSON comes back.
 */
public interface AltService {

    /**
     * "ping" is resolved against the Retrofit base URL; the body stays untyped.
     */
    @GET("ping")
    Call<Object> ping();
}
