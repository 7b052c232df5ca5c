/*
 * Shared, reusable statement that deletes every row of Favourite_tabe. The where 1=1 clause
 * matches all rows.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavouriteDeleteAllQuery extends SharedSQLiteStatement {
    final FavouriteDaoImpl dao;

    FavouriteDeleteAllQuery(FavouriteDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "Delete from Favourite_tabe where 1=1";
    }
}
