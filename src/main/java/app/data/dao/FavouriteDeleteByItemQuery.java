/*
 * Shared, reusable statement that deletes the Favourite_tabe rows whose item_id equals the single
 * bound parameter. FavouriteDaoImpl.deleteByItemId acquires, binds and releases it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FavouriteDeleteByItemQuery extends SharedSQLiteStatement {
    final FavouriteDaoImpl dao;

    FavouriteDeleteByItemQuery(FavouriteDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "Delete from Favourite_tabe where item_id = ? ";
    }
}
