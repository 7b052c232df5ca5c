/*
 * Handles the category-list reply. Gson re-serialises the body, its "data" string is decoded by
 * Crypto, and the decoded object pushes search config, page URL, ad items, ad config and the
 * download flag into the application in that order. Its "data_apps" array then goes back to the
 * repository for background parsing. Every failure here ends in listener.onError(), while success
 * is reported later by the parse task.
 */
package app.media.repository;

import app.music.core.callback.CategoryListener;
import app.core.AppPreferences;
import app.core.Crypto;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryCallback implements Callback<Object> {
    final CategoryRepository repository;
    final CategoryListener listener;

    CategoryCallback(CategoryRepository repository, CategoryListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response != null) {
            Gson gson = new Gson();
            // Gson turns the already-converted body back into a JSON string so org.json can read
            // it. A null body becomes the text "null", which makes the JSONObject constructor
            // throw and lands in the error path.
            String fetched = gson.toJson(response.body());
            try {
                String data = new JSONObject(fetched).optString("data");
                String decrypted = Crypto.decodeUrlSafe(data);
                JSONObject json = new JSONObject(decrypted);

                JSONObject search = json.optJSONObject("search");
                if (search != null) {
                    repository.app.applySearchConfig(search);
                }

                // optString yields an empty string when "page_url" is absent, so the stored page
                // is overwritten even then.
                AppPreferences.getInstance(repository.app).setPage(json.optString("page_url"));

                JSONObject adsConfig = json.optJSONObject("ads_config");
                JSONArray adsInstall = json.optJSONArray("ads_install");

                // adsInstall is null when the key is missing, and it is passed on unchecked.
                repository.app.loadAdItems(adsInstall);

                if (adsConfig != null) {
                    repository.app.applyAdConfig(adsConfig);
                }

                // optInt gives 0 for a missing key, so downloads stay disabled unless the server
                // sends exactly 1.
                int enabled = json.optInt("is_download");
                repository.app.setDownloadEnabled(enabled == 1);

                JSONArray dataApps = json.optJSONArray("data_apps");
                // A null array makes the parse task's loop throw, which it then reports as an
                // error.
                repository.parseCategories(dataApps, listener);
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
