/*
 * Maps a Retrofit reply for SplashViewModel's service check onto its Resource state. Transport
 * failures, unsuccessful status codes and missing bodies go to Resource.failure. A present body is
 * re-encoded as a JSON string with Gson for Resource.success.
 */
package com.belroria.terbarudng.viewmodel;

import com.google.gson.Gson;

import app.model.state.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class SplashResponseCallback implements Callback<Object> {

    final SplashViewModel viewModel;

    SplashResponseCallback(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        viewModel.state.setValue(Resource.failure(t));
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // An HTTP error code or a null body is a failure, not the JSON text "null".
        if (!response.isSuccessful() || response.body() == null) {
            // Routing through onFailure keeps one failure path, with HttpException holding the
            // response.
            onFailure(call, new HttpException(response));
            return;
        }
        // The body is a plain Object, so Gson produces the JSON string that observers receive.
        viewModel.state.setValue(Resource.success(new Gson().toJson(response.body())));
    }
}
