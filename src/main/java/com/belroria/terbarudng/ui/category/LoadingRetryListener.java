/*
 * Click handler that asks CategoryFragment's view model to load again in the LOADING state, which
 * ListStateObserver shows as the loading view.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import app.model.state.LoadState;

class LoadingRetryListener implements View.OnClickListener {
    final CategoryFragment fragment;

    LoadingRetryListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewModel.load(LoadState.LOADING);
    }
}
