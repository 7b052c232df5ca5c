/*
 * The base for the API clients. setup builds the OkHttp client that subclasses then attach to
 * Retrofit, with 10-second read and connect timeouts and a logging interceptor that logs nothing.
 */
package app.net.client;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class ApiClientBase {

    /**
     * Null until setup runs, so subclasses call it before using the client.
     */
    protected OkHttpClient httpClient;

    protected void setup() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(logging);
        httpClient = builder.build();
    }
}
