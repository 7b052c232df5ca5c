/*
 * Ends a PlaylistAdapter ad load for one slot. Success hides the holder's loading icon and shows
 * the ad view at that adViews index; failure does the reverse. The holder is the one that was
 * bound when the load started.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.callback.ResultCallback;

class PlaylistAdsCallback implements ResultCallback {
    final PlaylistAdapter adapter;
    final PlaylistAdapter.PlaylistAdHolder holder;
    final int position;

    PlaylistAdsCallback(PlaylistAdapter adapter, PlaylistAdapter.PlaylistAdHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFailure() {
        holder.loadingIcon.setVisibility(View.VISIBLE);
        adapter.adViews.get(position).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        holder.loadingIcon.setVisibility(View.GONE);
        adapter.adViews.get(position).setVisibility(View.VISIBLE);
    }
}
