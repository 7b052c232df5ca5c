package com.belroria.terbarudng.ui.category;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.model.state.LoadState;

/**
 * Requests the next page when the scroll nears the end of the list.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final SearchFragment fragment;

    LoadMoreScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        fragment.visibleCount = view.getChildCount();
        fragment.totalCount = fragment.layoutManager.getItemCount();
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        // Loads more only when the last item is within `visibleThreshold` rows of view, fewer than
        // the total results are shown, and a next link exists. For example, with 20 items, 5
        // visible and threshold 1, loading triggers once the first visible item reaches 14.
        if (fragment.totalCount - fragment.visibleCount <= fragment.firstVisibleItem + fragment.visibleThreshold &&
                fragment.viewModel.getTotalResults() > 0 &&
                fragment.adapter.getItemCount() > 0 &&
                fragment.adapter.getItemCount() < fragment.viewModel.getTotalResults() &&
                fragment.viewModel.getNextHref() != null &&
                !fragment.viewModel.getNextHref().equals("")) {
            AppUtils.hideKeyboard(fragment.activity, fragment.activity.searchEditText);
            fragment.viewModel.search(LoadState.LOADING_MORE, fragment.keyword);
        }
    }
}
