/*
 * Applies CategoryFragment's load states to the home-tiles list kept on the application object.
 * SUCCESS replaces the tiles with the delivered items, lets the fragment insert ads among them,
 * and rebuilds the adapter. ERROR empties the tiles and the adapter's sections when any were
 * shown.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;

import java.util.List;

import app.media.model.MediaTask;
import app.model.state.ListState;
import app.model.state.LoadState;

class ListStateObserver implements Observer<ListState> {
    final CategoryFragment fragment;

    ListStateObserver(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ListState state) {
        if (state.state == LoadState.LOADING) {
            fragment.showLoading();
            fragment.swipeRefresh.setRefreshing(false);
        } else if (state.state == LoadState.REFRESH) {
            fragment.hideLoading();
        } else if (state.state == LoadState.SUCCESS) {
            fragment.hideLoading();
            fragment.swipeRefresh.setRefreshing(false);
            // Tiles are cleared first, so a null or empty result leaves no stale tiles behind.
            fragment.app.getHomeTiles().clear();
            List<MediaTask> list = state.items;
            if (list == null || list.size() <= 0) {
                fragment.hideError();
            } else {
                fragment.app.getHomeTiles().addAll(state.items);
                // Ads are inserted only after the new items are in the list.
                fragment.insertAds();
            }
            // Also runs for empty results, so the adapter matches the cleared tiles.
            fragment.populateAdapter();
        } else if (state.state == LoadState.ERROR) {
            fragment.swipeRefresh.setRefreshing(false);
            // With tiles on screen, an error removes every section and tile. With none, hideError
            // is called instead.
            if (fragment.app.getHomeTiles() != null && fragment.app.getHomeTiles().size() > 0) {
                fragment.adapter.removeAllSections();
                fragment.app.getHomeTiles().clear();
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.hideError();
            }
        }
    }
}
