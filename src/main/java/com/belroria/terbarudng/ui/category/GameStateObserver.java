/*
 * Maps each load state of the game view model onto the grid. LOADING shows the overlay. REFRESH
 * shows content. SUCCESS stores a non-null message as the new game data and rebuilds the list from
 * the cache. ERROR rebuilds from whatever is already cached. In SUCCESS and ERROR, an empty
 * rebuilt list shows the empty view.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;

import java.util.List;

import app.media.model.MediaItemBase;
import app.model.state.LoadState;
import app.model.state.Resource;

class GameStateObserver implements Observer<Resource> {
    final GameCategoryFragment fragment;

    GameStateObserver(GameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource state) {
        if (state.state == LoadState.LOADING) {
            fragment.showLoading();
            fragment.refreshLayout.setRefreshing(false);
        } else if (state.state == LoadState.REFRESH) {
            fragment.showContent();
        } else if (state.state == LoadState.SUCCESS) {
            fragment.showContent();
            fragment.refreshLayout.setRefreshing(false);
            // Clearing first means a reload replaces the games instead of appending duplicates.
            fragment.games.clear();
            // No new message and nothing cached leaves no games to show.
            if (state.message == null && fragment.prefs.getGameData().isEmpty()) {
                fragment.showEmpty();
            } else {
                // A null message keeps the data saved before.
                if (state.message != null) fragment.prefs.setGameData(state.message);
                // loadGames reads back from prefs, so the freshly stored message is what gets
                // parsed.
                List<MediaItemBase> data = fragment.loadGames();
                if (data != null && data.size() > 0) {
                    fragment.games.addAll(data);
                } else {
                    fragment.showEmpty();
                }

            }
            // The redraw runs on every SUCCESS, including the empty paths, so the cleared list is
            // reflected on screen.
            fragment.wrapperAdapter.notifyDataSetChanged();
        } else if (state.state == LoadState.ERROR) {
            fragment.games.clear();
            fragment.refreshLayout.setRefreshing(false);
            // A failed load still shows the last saved games when there are any.
            String data = fragment.prefs.getGameData();
            if (data == null || data.isEmpty()) {
                fragment.showEmpty();
            } else {
                List<MediaItemBase> games = fragment.loadGames();
                if (games != null && games.size() > 0) {
                    fragment.showContent();
                    fragment.games.addAll(games);
                } else {
                    fragment.showEmpty();
                }
            }
            // Redraws after the clear even when nothing was added.
            fragment.wrapperAdapter.notifyDataSetChanged();
        }
    }
}
