/*
 * Swipe-to-refresh handler for the game grid. It shows content, stops the spinner at once and asks
 * for a REFRESH load. Any exception is logged and falls back to the empty view.
 */
package com.belroria.terbarudng.ui.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.state.LoadState;

class GameRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GameCategoryFragment fragment;

    GameRefreshListener(GameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            fragment.showContent();
            // The spinner is turned off immediately rather than waiting for the load to end.
            fragment.refreshLayout.setRefreshing(false);
            fragment.viewModel.load(LoadState.REFRESH);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showEmpty();
        }
    }
}
