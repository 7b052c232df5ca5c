package com.belroria.terbarudng.ui.category;

import app.media.model.MediaTask;

import com.belroria.terbarudng.ui.list.SongCategoryAdapter;

/**
 * Click callback for song items: every click first asks the application to show an interstitial,
 * and the track is handed on in an ItemDeleteListener.
 */
class ItemReadyListener implements SongCategoryAdapter.SongClickCallback {

    final CategoryFragment fragment;

    ItemReadyListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongClick(MediaTask track) {
        fragment.app.showInterstitial(new ItemDeleteListener(this, track));
    }
}
