/*
 * Decodes the lyrics reply and passes the lyric text to the listener, or reports an error. Gson
 * re-serialises the body, Crypto decodes its "data" string, and "lyric_data" is read from the
 * "data_apps" object inside the result.
 */
package app.media.repository;

import app.music.core.callback.LyricsListener;
import app.core.Crypto;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LyricCallback implements Callback<Object> {
    final LyricRepository repository;
    final LyricsListener listener;

    LyricCallback(LyricRepository repository, LyricsListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response != null) {
            Gson gson = new Gson();
            // A non-2xx reply has a null body, which Gson writes as "null". Parsing that throws,
            // and the flow ends in onError.
            String fetched = gson.toJson(response.body());
            try {
                String data = new JSONObject(fetched).optString("data");
                String decrypted = Crypto.decodeUrlSafe(data);
                JSONObject json = new JSONObject(decrypted);
                JSONObject dataApps = json.optJSONObject("data_apps");
                if (dataApps != null) {
                    String lyricData = dataApps.optString("lyric_data");
                    // optString never returns null, so it is the empty-string test that rejects a
                    // missing or blank value.
                    if (lyricData != null && !lyricData.equals("")) {
                        listener.onSuccess(lyricData);
                    } else {
                        listener.onError();
                    }
                } else {
                    listener.onError();
                }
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
