/*
 * Sends a tap on a banner tile to the adapter's BannerClickCallback, passing the tile position
 * captured when the row was bound.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final int position;

    BannerItemClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onBannerClick(position);
    }
}
