/*
 * Click handler on the game grid's loading overlay. It starts a fresh LOADING load, which
 * GameStateObserver then follows.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import app.model.state.LoadState;

class LoadingClickListener implements View.OnClickListener {
    final GameCategoryFragment fragment;

    LoadingClickListener(GameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.load(LoadState.LOADING);
    }
}
