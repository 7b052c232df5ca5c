package com.belroria.terbarudng.viewmodel;

import com.google.gson.Gson;

import app.model.state.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the ping response body back into JSON text.
 */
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
        // Success is posted whatever the HTTP status; a null body becomes the string "null".
        String json = new Gson().toJson(response.body());
        viewModel.state.setValue(Resource.success(json));
    }
}
