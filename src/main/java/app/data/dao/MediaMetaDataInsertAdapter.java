/*
 * Writes one MediaMetaData into MediaMetaData_tabe with insert-or-replace. bind fills the thirteen
 * placeholders of createQuery in order. Unlike the favourites adapters, favouriteCount comes
 * before lyric here.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.media.model.MediaMetaData;

class MediaMetaDataInsertAdapter extends EntityInsertionAdapter<MediaMetaData> {
    final MediaMetaDataDaoImpl dao;

    MediaMetaDataInsertAdapter(MediaMetaDataDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MediaMetaData value) {
        // The SQL wraps this value in nullif(?, 0), so an id of 0 is stored as NULL, not 0.
        statement.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL when absent, because bindString does not take
        // null.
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
        // Booleans are stored as 1 or 0.
        statement.bindLong(7, value.isOffLine() ? 1 : 0);
        statement.bindLong(8, value.getPlayCount());
        if (value.getItemId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getItemId());
        }
        // Position 10 is favouriteCount and 11 is lyric, matching this table's column list.
        // Copying bind code from the favourites adapters would swap them.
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
        // On a uniqueness conflict, the existing row is deleted and replaced by the new values
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `MediaMetaData_tabe`(`id`,`title`,`artist`,`path`,`duration`,`thumb`,`offLine`,`playCount`,`item_id`,`favouriteCount`,`lyric`,`isSound`,`shareLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
