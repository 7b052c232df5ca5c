/*
 * Parses a Retrofit search reply for SearchViewModel. Gson turns the body back into JSON text,
 * which becomes a JSONObject. From it, total_results and next_href are stored on the view model,
 * and the collection array becomes tracks through parseTracks(). The LoadState captured when the
 * request started decides whether the list is published as an appended page or a fresh one. Every
 * failure path sets PagedState.error().
 */
package com.belroria.terbarudng.viewmodel;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.model.MediaMetaData;
import app.model.state.LoadState;
import app.model.state.PagedState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchResponseCallback implements Callback<Object> {

    final SearchViewModel viewModel;
    /**
     * Captured at request time, because the view model's own state has already been overwritten
     * with this value and will change again.
     */
    final LoadState state;

    SearchResponseCallback(SearchViewModel viewModel, LoadState loadState) {
        this.viewModel = viewModel;
        this.state = loadState;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        viewModel.state.setValue(PagedState.error());
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response != null) {
            // A null body becomes the text null, which the JSONObject constructor rejects, so it
            // ends in the JSONException branch.
            String json = new Gson().toJson(response.body());
            try {
                JSONObject jObj = new JSONObject(json);
                // optInt gives 0 when the key is absent, replacing the view model's starting value
                // of 100.
                viewModel.totalResults = jObj.optInt("total_results");
                // A last page without next_href leaves it empty, which stops further loads.
                viewModel.nextHref = jObj.optString("next_href");
                List<MediaMetaData> list = viewModel.parseTracks(jObj.optJSONArray("collection"));
                if (state == LoadState.LOADING_MORE) {
                    // Paging follows next_href here, so the page index and size are always passed
                    // as 1.
                    viewModel.state.setValue(PagedState.of(LoadState.SUCCESS_MORE, list, 1, 1));
                } else {
                    viewModel.state.setValue(PagedState.of(LoadState.SUCCESS, list, 1, 1));
                }
            } catch (JSONException e) {
                // Both exception branches end in the same error state, so the pending loading
                // value never stays set.
                viewModel.state.setValue(PagedState.error());
            } catch (Exception e) {
                viewModel.state.setValue(PagedState.error());
                e.printStackTrace();
            }
        } else {
            viewModel.state.setValue(PagedState.error());
        }
    }
}
