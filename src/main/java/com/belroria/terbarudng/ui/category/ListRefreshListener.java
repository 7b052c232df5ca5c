/*
 * Swipe-to-refresh handler for CategoryFragment. It hides the loading view, stops the spinner and
 * requests a REFRESH load. If that throws, it logs the exception and then calls hideError.
 */
package com.belroria.terbarudng.ui.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.state.LoadState;

class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoryFragment fragment;

    ListRefreshListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            fragment.hideLoading();
            fragment.swipeRefresh.setRefreshing(false);
            fragment.viewModel.load(LoadState.REFRESH);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.hideError();
        }
    }
}
