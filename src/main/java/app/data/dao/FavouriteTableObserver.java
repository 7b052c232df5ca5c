/*
 * Listens for changes to the named tables and invalidates its FavouriteLiveQuery on every
 * notification, which makes that query recompute.
 */
package app.data.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

class FavouriteTableObserver extends InvalidationTracker.Observer {
    final FavouriteLiveQuery liveQuery;

    FavouriteTableObserver(FavouriteLiveQuery liveQuery, String firstTable, String... rest) {
        super(firstTable, rest);
        this.liveQuery = liveQuery;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveQuery.invalidate();
    }
}
