/*
 * Shared, reusable statement that deletes the MediaMetaData_tabe rows whose item_id equals its
 * single bound parameter.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MediaMetaDataDeleteByItemQuery extends SharedSQLiteStatement {
    final MediaMetaDataDaoImpl dao;

    MediaMetaDataDeleteByItemQuery(MediaMetaDataDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "Delete from MediaMetaData_tabe where item_id = ? ";
    }
}
