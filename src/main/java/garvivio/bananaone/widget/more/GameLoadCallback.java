/*
 * Updates a GameListLayout as a SyncTask load goes on. start shows the full loading widget for
 * GETNEW or the swipe spinner for REFRESH. onResult enables swipe refresh again, parses a
 * non-empty response and replaces games and the adapter section, or shows an empty-list message.
 * onFinish also enables refresh and shows a network error if games is still empty.
 */
package garvivio.bananaone.widget.more;

import java.util.List;

import app.resources.StringIds;
import app.core.sync.SyncTask;
import garvivio.bananaone.widget.more.adapter.GameAdapter;
import garvivio.bananaone.widget.more.model.GameItem;

class GameLoadCallback implements SyncTask.SyncListener {
    final GameListLayout layout;
    final BaseGameListLayout.LoadType mode;

    GameLoadCallback(GameListLayout layout, BaseGameListLayout.LoadType mode) {
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public void onFinish() {
        layout.swipeRefreshLayout.setEnabled(true);
        layout.swipeRefreshLayout.setRefreshing(false);

        layout.hideLoading();
        // The error is shown only when nothing is listed, so a failed refresh keeps the old list.
        if (layout.games.isEmpty()) {
            layout.showNetworkError();
        }
    }

    @Override
    public void onResult(String response) {
        layout.swipeRefreshLayout.setEnabled(true);
        layout.swipeRefreshLayout.setRefreshing(false);
        layout.hideLoading();

        // An empty reply leaves the current games on screen and shows an error only if there are
        // none.
        if (response == null || response.isEmpty()) {
            if (layout.games.isEmpty()) {
                layout.showNetworkError();
            }
            return;
        }

        try {
            if (response == null || response.isEmpty()) {
                layout.showNetworkError();
                return;
            }

            List<GameItem> result = layout.parseGames(response);

            // The list is cleared before the result is checked, so a reply that parses to no items
            // empties the list and shows the empty-list message.
            layout.games.clear();
            layout.recyclerAdapter.removeAllSections();

            if (result != null && result.size() > 0) {
                layout.hideLoading();
                layout.games.addAll(result);
                // Adapter cau hinh data
                layout.adapter = new GameAdapter(
                        layout.context,
                        layout.games,
                        layout.customItemLayout,
                        layout.defaultIconRes,
                        layout.placeHolderRes,
                        new GameItemClickListener(this)
                );

                // The whole list becomes one adapter section, and its click listener gets this
                // callback to reach the layout.
                layout.recyclerAdapter.addSection(layout.adapter);
            } else {
                layout.showErrorMessage(layout.context.getString(StringIds.empty_list));
            }

            // The adapter is notified on both the filled and the empty path after its sections
            // change.
            layout.recyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while parsing or building the adapter shows the network error.
            layout.showNetworkError();
        }
    }

    @Override
    public void start() {
        // GETNEW also disables swipe refresh until the result arrives.
        if (mode == BaseGameListLayout.LoadType.GETNEW) {
            layout.showLoading();
            layout.swipeRefreshLayout.setEnabled(false);
            layout.swipeRefreshLayout.setRefreshing(false);
        } else {
            layout.hideLoading();
            layout.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
