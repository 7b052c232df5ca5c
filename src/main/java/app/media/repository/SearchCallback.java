/*
 * Handles a search reply. Gson re-serialises the body, Crypto decodes its "data" string, any
 * "search" settings are applied to the application, and the "data_apps" object is handed to the
 * repository's parseResponse. Any error in these steps ends in listener.onError().
 */
package app.media.repository;

import app.music.core.callback.ResponseCallback;
import app.core.Crypto;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchCallback implements Callback<Object> {
    final MediaMetaRepository repository;
    final ResponseCallback listener;

    SearchCallback(MediaMetaRepository repository, ResponseCallback listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response != null) {
            Gson gson = new Gson();
            // A null body becomes the text "null", and parsing that throws into the error path.
            String fetched = gson.toJson(response.body());
            try {
                String data = new JSONObject(fetched).optString("data");
                String decrypted = Crypto.decodeUrlSafe(data);
                JSONObject json = new JSONObject(decrypted);

                JSONObject search = json.optJSONObject("search");
                if (search != null) {
                    repository.application.applySearchConfig(search);
                }

                JSONObject dataApps = json.optJSONObject("data_apps");
                // dataApps is null when the key is missing, and it is passed on without a check.
                repository.parseResponse(dataApps, listener);
            } catch (JSONException ignore) {
                listener.onError();
            } catch (Exception e) {
                listener.onError();
                e.printStackTrace();
            }
        } else {
            listener.onError();
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        listener.onError();
    }
}
