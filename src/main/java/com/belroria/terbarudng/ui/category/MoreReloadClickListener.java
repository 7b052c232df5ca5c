/*
 * Retry click for MoreFragment that reloads with LoadState.LOADING, which MoreStateObserver shows
 * as the loading view.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import app.model.state.LoadState;

class MoreReloadClickListener implements View.OnClickListener {
    final MoreFragment owner;

    MoreReloadClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.viewModel.load(LoadState.LOADING);
    }
}
