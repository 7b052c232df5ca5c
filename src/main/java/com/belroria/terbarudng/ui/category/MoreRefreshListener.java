/*
 * Swipe refresh for MoreFragment: it hides the spinner at once and reloads with LoadState.REFRESH.
 */
package com.belroria.terbarudng.ui.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.state.LoadState;

class MoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MoreFragment owner;

    MoreRefreshListener(MoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        try {
            owner.showContent();
            // The spinner is stopped here because MoreStateObserver's REFRESH branch never stops
            // it.
            owner.swipeRefresh.setRefreshing(false);
            owner.viewModel.load(LoadState.REFRESH);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the reload is printed and turns the fragment into its error view.
            owner.showError();
        }
    }
}
