/*
 * Shared, reusable statement that deletes every row of MediaMetaData_tabe. The where 1=1 clause
 * makes it match all rows.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MediaMetaDataDeleteAllQuery extends SharedSQLiteStatement {
    final MediaMetaDataDaoImpl dao;

    MediaMetaDataDeleteAllQuery(MediaMetaDataDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "Delete from MediaMetaData_tabe where 1=1";
    }
}
