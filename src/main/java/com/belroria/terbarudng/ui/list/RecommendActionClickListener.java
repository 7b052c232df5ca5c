/*
 * Hands the AdConfig bound at creation to RecommendAdapter.openItem when its view is tapped, the
 * same way RecommendRowClickListener does.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.model.AdConfig;

class RecommendActionClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final AdConfig item;

    RecommendActionClickListener(RecommendAdapter adapter, AdConfig item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(item);
    }
}
