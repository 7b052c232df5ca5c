/*
 * Maps each paged search state onto the SearchFragment's views. While a load is running, the
 * search button is disabled and isLoading is set. Every finished state re-enables the button,
 * hides the bottom progress row and clears isLoading.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import android.view.View;

import app.model.state.LoadState;
import app.model.state.PagedState;

class SearchStateObserver implements Observer<PagedState> {
    final SearchFragment fragment;

    SearchStateObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedState pagedState) {
        // A first load covers the list with the full-screen loading view, whereas LOADING_MORE
        // keeps the list visible and shows the progress row beneath it.
        if (pagedState.state == LoadState.LOADING) {
            fragment.activity.searchButton.setEnabled(false);
            fragment.isLoading = true;
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.showLoading();
        } else if (pagedState.state == LoadState.LOADING_MORE) {
            fragment.activity.searchButton.setEnabled(false);
            fragment.isLoading = true;
            fragment.showContent();
            fragment.progressLayout.setVisibility(View.VISIBLE);
        } else if (pagedState.state == LoadState.SUCCESS) {
            fragment.activity.searchButton.setEnabled(true);
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.showContent();
            fragment.adapter.clearAds();
            fragment.songs.clear();

            if (pagedState.items != null) {
                fragment.songs.addAll(pagedState.items);
                fragment.adapter.notifyDataSetChanged();
            }

            fragment.isLoading = false;
        } else if (pagedState.state == LoadState.SUCCESS_MORE) {
            fragment.activity.searchButton.setEnabled(true);
            fragment.progressLayout.setVisibility(View.GONE);
            fragment.showContent();
            if (pagedState.items != null) {
                fragment.songs.addAll(pagedState.items);
                fragment.adapter.notifyDataSetChanged();
            }

            fragment.isLoading = false;
        } else if (pagedState.state == LoadState.ERROR) {
            fragment.activity.searchButton.setEnabled(true);
            fragment.progressLayout.setVisibility(View.GONE);
            // An error keeps any existing results on screen; the error view appears only when
            // nothing has been loaded yet.
            if (fragment.songs.size() == 0) fragment.showError();
            else {
                fragment.showContent();
            }
            fragment.isLoading = false;
        }
    }
}
