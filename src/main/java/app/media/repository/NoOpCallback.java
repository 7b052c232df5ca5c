/*
 * A Retrofit callback that discards both the response and any failure, so a call can be enqueued
 * without handling its outcome.
 */
package app.media.repository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NoOpCallback implements Callback<Object> {
    final MediaMetaRepository repository;

    NoOpCallback(MediaMetaRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {}

    @Override
    public void onFailure(Call<Object> call, Throwable t) {}
}
