/*
 * Shows or hides a RecommendAdapter native ad holder's default banner according to the ad load
 * result: hidden on success so the ad shows in its place, visible on failure.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.callback.ResultCallback;

class RecommendAdsCallback implements ResultCallback {
    final RecommendAdapter adapter;
    final RecommendAdapter.NativeAdHolder holder;

    RecommendAdsCallback(RecommendAdapter adapter, RecommendAdapter.NativeAdHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFailure() {
        holder.banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        holder.banner.setVisibility(View.GONE);
    }
}
