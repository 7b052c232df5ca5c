/*
 * Pull-to-refresh for search. It shows the content, stops the spinner at once, and requests a
 * REFRESH search with the stored keyword. Any exception is printed and switches to the error view.
 */
package com.belroria.terbarudng.ui.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.state.LoadState;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchFragment fragment;

    SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            fragment.showContent();
            fragment.swipeRefresh.setRefreshing(false);
            fragment.viewModel.search(LoadState.REFRESH, fragment.keyword);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showError();
        }
    }
}
