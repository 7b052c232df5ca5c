package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.model.AdConfig;

/**
 * Opens the selected recommendation; it does exactly what the click listener does.
 */
class ResultSelectListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final AdConfig song;

    ResultSelectListener(RecommendAdapter adapter, AdConfig song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(song);
    }
}
