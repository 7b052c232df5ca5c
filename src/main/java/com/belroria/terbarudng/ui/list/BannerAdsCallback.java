/*
 * Reacts to the end of a BannerAdapter header's native ad load: a successful load hides the
 * default banner image so the ad can be seen, and a failure leaves the image visible.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.callback.ResultCallback;

class BannerAdsCallback implements ResultCallback {
    final BannerAdapter adapter;
    final BannerAdapter.BannerHolder holder;

    BannerAdsCallback(BannerAdapter adapter, BannerAdapter.BannerHolder holder) {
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
