/*
 * Writes one MediaMetaDataDraft into Favourite_tabe with insert-or-replace. bind fills the
 * thirteen placeholders of createQuery in column order, and FavouriteDaoImpl.insert calls it
 * inside a transaction.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.media.model.MediaMetaDataDraft;

class FavouriteInsertAdapter extends EntityInsertionAdapter<MediaMetaDataDraft> {
    final FavouriteDaoImpl dao;

    FavouriteInsertAdapter(FavouriteDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MediaMetaDataDraft value) {
        // The id goes through nullif(?, 0) in the SQL, so an id of 0 is inserted as NULL rather
        // than 0.
        statement.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept null.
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
        // Booleans are stored as 1 or 0, which the readers turn back into true for any nonzero
        // value.
        statement.bindLong(7, value.isOffLine() ? 1 : 0);
        statement.bindLong(8, value.getPlayCount());
        // Positions must match the column list in createQuery: 9 is item_id, 10 is lyric and 11 is
        // favouriteCount. Swapping these would silently store values in the wrong columns.
        if (value.getItemId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getItemId());
        }
        if (value.getLyric() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getLyric());
        }
        statement.bindLong(11, value.getFavouriteCount());
        statement.bindLong(12, value.isSound() ? 1 : 0);
        if (value.getShareLink() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getShareLink());
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new row
        // stored in its place. For example, inserting id 5 when row 5 exists overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `Favourite_tabe`(`id`,`title`,`artist`,`path`,`duration`,`thumb`,`offLine`,`playCount`,`item_id`,`lyric`,`favouriteCount`,`isSound`,`shareLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
