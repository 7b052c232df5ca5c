/*
 * Callback for fire-and-forget Retrofit calls: both success and failure are discarded, so the
 * caller learns nothing of the result.
 */
package com.belroria.terbarudng.services;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EmptyRetrofitCallback implements Callback<Object> {
  @Override
  public void onResponse(Call<Object> call, Response<Object> response) {
    // Response is ignored
  }

  @Override
  public void onFailure(Call<Object> call, Throwable t) {
    // Failure is ignored
  }
}
