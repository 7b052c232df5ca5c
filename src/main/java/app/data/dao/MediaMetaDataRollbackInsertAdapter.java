/*
 * Binds one MediaMetaData into MediaMetaData_tabe with insert-or-rollback. The column order
 * matches MediaMetaDataInsertAdapter, including favouriteCount before lyric, and only the conflict
 * clause differs.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.media.model.MediaMetaData;

class MediaMetaDataRollbackInsertAdapter extends EntityInsertionAdapter<MediaMetaData> {
    final MediaMetaDataDaoImpl dao;

    MediaMetaDataRollbackInsertAdapter(MediaMetaDataDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MediaMetaData value) {
        // Paired with nullif(?, 0) in the SQL, an id of 0 is inserted as NULL.
        statement.bindLong(1, value.getId());
        // Absent strings must be bound with bindNull, since bindString rejects null.
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getArtist() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getArtist());
        }
        if (value.getPath() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getPath());
        }
        statement.bindLong(5, value.getDuration());
        if (value.getThumb() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getThumb());
        }
        // Both flags, offLine and isSound, are encoded as 1 or 0.
        statement.bindLong(7, value.isOffLine() ? 1 : 0);
        statement.bindLong(8, value.getPlayCount());
        if (value.getItemId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getItemId());
        }
        // Positions 10 and 11 are favouriteCount then lyric. This order is the reverse of
        // Favourite_tabe's.
        statement.bindLong(10, value.getFavouriteCount());
        if (value.getLyric() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getLyric());
        }
        statement.bindLong(12, value.isSound() ? 1 : 0);
        if (value.getShareLink() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getShareLink());
        }
    }

    @Override
    public String createQuery() {
        // On a constraint conflict, OR ROLLBACK aborts and undoes the whole enclosing transaction,
        // not just this row, and then reports an error.
        return "INSERT OR ROLLBACK INTO `MediaMetaData_tabe`(`id`,`title`,`artist`,`path`,`duration`,`thumb`,`offLine`,`playCount`,`item_id`,`favouriteCount`,`lyric`,`isSound`,`shareLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
