/*
 * Swipe-to-refresh handler that asks the owning layout for a REFRESH load and shows the network
 * error if loadGames throws.
 */
package garvivio.bananaone.widget.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseGameListLayout owner;

    RefreshListener(BaseGameListLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        try {
            owner.loadGames(BaseGameListLayout.LoadType.REFRESH);
        } catch (Exception e) {
            e.printStackTrace();
            owner.showNetworkError();
        }
    }
}
