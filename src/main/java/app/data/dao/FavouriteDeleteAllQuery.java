package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A reusable statement that empties the favourites table.
 */
class FavouriteDeleteAllQuery extends SharedSQLiteStatement {
    final FavouriteDaoImpl dao;

    FavouriteDeleteAllQuery(FavouriteDaoImpl dao_, RoomDatabase database) {
        super(database);
        dao = dao_;
    }

    @Override
    public String createQuery() {
        // The always-true condition deletes every row.
        return "Delete from Favourite_tabe where 1=1";
    }
}
