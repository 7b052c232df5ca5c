package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.model.AdConfig;

/**
 * Opens the tapped recommendation through the adapter.
 */
class ResultClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final AdConfig song;

    ResultClickListener(RecommendAdapter adapter, AdConfig song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(song);
    }
}
