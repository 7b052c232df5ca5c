/*
 * A lazily created singleton that builds a Retrofit SongService on the OkHttp client from
 * ApiClientBase, aimed at ApiConfig.siteUrl. A lenient Gson converts the responses.
 */
package app.net.song;

import app.net.client.ApiClientBase;
import app.core.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SongClient extends ApiClientBase {

    private static SongClient instance;
    private SongService service;

    private SongClient() {
        setup();
    }

    public static SongClient getInstance() {
        // The first call builds the client, and later calls return that same instance.
        if (instance == null) {
            instance = new SongClient();
        }
        return instance;
    }

    @Override
    protected void setup() {
        // super.setup() must come first so that httpClient exists before builder.client reads it.
        super.setup();

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.siteUrl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(httpClient);

        Retrofit retrofit = builder.build();
        service = retrofit.create(SongService.class);
    }

    public SongService getService() {
        return service;
    }
}
