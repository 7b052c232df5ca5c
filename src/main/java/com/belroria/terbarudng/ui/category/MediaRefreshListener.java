/*
 * Handles the swipe-to-refresh gesture: it restarts paging from page 1 with LoadState.REFRESH, and
 * any exception thrown while doing so is printed and switches the loading layout to its error
 * view.
 */
package com.belroria.terbarudng.ui.category;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.state.LoadState;

class MediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MediaListFragment owner;

    MediaRefreshListener(MediaListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        try {
            owner.showContent();
            // The spinner is dismissed at once, and the observer's REFRESH branch does not turn it
            // back on.
            owner.swipeRefreshLayout.setRefreshing(false);
            // Both counters are reset so the next SUCCESS state defines the page range from
            // scratch.
            owner.page=1;
            owner.totalPages=1;
            owner.viewModel.fetchSongs(owner.id,owner.page, LoadState.REFRESH);
        } catch (Exception e) {
            e.printStackTrace();
            owner.showError();
        }
    }
}
