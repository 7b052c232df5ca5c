/*
 * Builds its own OkHttp client and a Retrofit ParamService aimed at ApiConfig.siteUrl. It uses
 * neither the shared base class nor a singleton, so each instance gets a separate client. The
 * timeouts are 10 seconds and logging is off, the same settings as ApiClientBase.
 */
package app.net.param;

import app.core.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ParamClient {

    private ParamService service;
    protected OkHttpClient httpClient;

    public ParamClient(String url) {
        // configure runs from the constructor, so an override in a subclass would run before that
        // subclass's fields are set.
        configure(url);
    }

    // The base URL is fixed; the argument is not used.
    protected void configure(String url) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(10000, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        clientBuilder.addInterceptor(logging);
        // The client must be built before the Retrofit builder below attaches it.
        httpClient = clientBuilder.build();

        // Lenient Gson accepts loosely formed JSON instead of failing on it.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.siteUrl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(httpClient);

        Retrofit retrofit = builder.build();
        service = retrofit.create(ParamService.class);
    }

    public ParamService getService() {
        return service;
    }
}
