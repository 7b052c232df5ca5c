/*
 * Binds a MediaMetaDraft-style entry into Favourite_tabe with an insert-or-rollback statement. The
 * column order and null handling are the same as FavouriteInsertAdapter, and only the conflict
 * clause in createQuery differs.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.media.model.MediaMetaDataDraft;

class FavouriteRollbackInsertAdapter extends EntityInsertionAdapter<MediaMetaDataDraft> {
    final FavouriteDaoImpl dao;

    FavouriteRollbackInsertAdapter(FavouriteDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, MediaMetaDataDraft value) {
        // Through nullif(?, 0), an id of 0 reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        // Absent strings become SQL NULL because bindString rejects null.
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getArtist() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getArtist());
        }
        if (value.getPath() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getPath());
        }
        stmt.bindLong(5, value.getDuration());
        if (value.getThumb() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getThumb());
        }
        // The offLine and isSound flags are written as 1 or 0.
        stmt.bindLong(7, value.isOffLine() ? 1 : 0);
        stmt.bindLong(8, value.getPlayCount());
        // Positions 9 to 11 are item_id, lyric and favouriteCount, matching the column list below.
        if (value.getItemId() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getItemId());
        }
        if (value.getLyric() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getLyric());
        }
        stmt.bindLong(11, value.getFavouriteCount());
        stmt.bindLong(12, value.isSound() ? 1 : 0);
        if (value.getShareLink() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getShareLink());
        }
    }

    @Override
    public String createQuery() {
        // OR ROLLBACK makes a constraint conflict abort this statement and roll back the whole
        // enclosing transaction, including earlier writes in it, and then raise an error.
        return "INSERT OR ROLLBACK INTO `Favourite_tabe`(`id`,`title`,`artist`,`path`,`duration`,`thumb`,`offLine`,`playCount`,`item_id`,`lyric`,`favouriteCount`,`isSound`,`shareLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
