/*
 * Opens the AdConfig bound at creation through RecommendAdapter.openItem when its row is tapped.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.model.AdConfig;

class RecommendRowClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final AdConfig item;

    RecommendRowClickListener(RecommendAdapter adapter, AdConfig item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(item);
    }
}
