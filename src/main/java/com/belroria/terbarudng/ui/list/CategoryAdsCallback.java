/*
 * Ends a SongCategoryAdapter header ad request. Success sets adsState to 2 and hides the default
 * banner; failure resets adsState to 0, so the next header bind asks again, and keeps the banner
 * shown.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.callback.ResultCallback;

class CategoryAdsCallback implements ResultCallback {
    final SongCategoryAdapter adapter;
    final SongCategoryAdapter.HeaderHolder holder;

    CategoryAdsCallback(SongCategoryAdapter adapter, SongCategoryAdapter.HeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFailure() {
        adapter.adsState = 0;
        holder.banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        adapter.adsState = 2;
        holder.banner.setVisibility(View.GONE);
    }
}
