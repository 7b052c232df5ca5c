package com.belroria.terbarudng.ui.category;

import app.media.model.MediaTask;

import com.belroria.terbarudng.ui.list.SongCategoryAdapter;

/**
 * Click callback for song items: every click first asks the application to show an interstitial,
 * and the track is handed on in an OpenCategoryCallback.
 */
class CategoryClickCallback implements SongCategoryAdapter.SongClickCallback {

    final CategoryFragment fragment;

    CategoryClickCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongClick(MediaTask track) {
        // The track is captured now; the pending action is set only in the interstitial callback,
        // whatever its result.
        fragment.app.showInterstitial(new OpenCategoryCallback(this, track));
    }
}
