/*
 * Reads and writes MediaMetaDataDraft rows in Favourite_tabe on top of a RoomDatabase. The
 * constructor builds helper statement objects that all share this database. findByItemId maps one
 * cursor row into a draft. getAll gives a pooled query to FavouriteLiveQuery, which returns an
 * observable list. insert runs FavouriteInsertAdapter inside a transaction, and deleteByItemId
 * runs a shared delete statement inside a transaction.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.media.model.MediaMetaDataDraft;

import java.util.List;

public class FavouriteDaoImpl implements FavouriteDao {
    /**
     * Package-visible so that FavouriteLiveQuery can reach the same database for queries and
     * invalidation tracking.
     */
    final RoomDatabase database;

    private final FavouriteInsertAdapter insertFavourite;

    private final FavouriteRollbackInsertAdapter insertRollbackFavourite;

    private final FavouriteDeleteByItemQuery deleteFavouriteQuery;

    private final FavouriteDeleteAllQuery deleteAllFavouriteQuery;

    public FavouriteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertFavourite = new FavouriteInsertAdapter(this, database);
        this.insertRollbackFavourite = new FavouriteRollbackInsertAdapter(this, database);
        this.deleteFavouriteQuery = new FavouriteDeleteByItemQuery(this, database);
        this.deleteAllFavouriteQuery = new FavouriteDeleteAllQuery(this, database);
    }

    @Override
    public MediaMetaDataDraft findByItemId(String musicId) {
        // Acquires a pooled query with room for exactly one bound argument, the item id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Favourite_tabe where item_id = ?", 1);
        int _argIndex = 1;
        // bindString cannot take null, so a null id is bound as SQL NULL. An equality test against
        // NULL never matches, so a null id yields a null result.
        if (musicId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, musicId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are resolved by name once per call. getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks a column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("artist");
            final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfOffLine = _cursor.getColumnIndexOrThrow("offLine");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
            final int _cursorIndexOfLyric = _cursor.getColumnIndexOrThrow("lyric");
            final int _cursorIndexOfFavouriteCount = _cursor.getColumnIndexOrThrow("favouriteCount");
            final int _cursorIndexOfIsSound = _cursor.getColumnIndexOrThrow("isSound");
            final int _cursorIndexOfShareLink = _cursor.getColumnIndexOrThrow("shareLink");
            final MediaMetaDataDraft _result;
            // Only the first row is read. If several rows share the item id, the others are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new MediaMetaDataDraft();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setArtist(_cursor.getString(_cursorIndexOfArtist));
                _result.setPath(_cursor.getString(_cursorIndexOfPath));
                _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _result.setThumb(_cursor.getString(_cursorIndexOfThumb));
                // Booleans are stored as integers, and any nonzero value reads as true.
                _result.setOffLine(_cursor.getInt(_cursorIndexOfOffLine) != 0);
                _result.setPlayCount(_cursor.getLong(_cursorIndexOfPlayCount));
                _result.setItemId(_cursor.getString(_cursorIndexOfItemId));
                _result.setLyric(_cursor.getString(_cursorIndexOfLyric));
                _result.setFavouriteCount(_cursor.getLong(_cursorIndexOfFavouriteCount));
                _result.setSound(_cursor.getInt(_cursorIndexOfIsSound) != 0);
                _result.setShareLink(_cursor.getString(_cursorIndexOfShareLink));
            } else {
                // No matching row gives null, not an empty draft, so callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when mapping throws: the cursor is closed and the pooled query is returned
            // for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<MediaMetaDataDraft>> getAll() {
        // The where 1 = 1 clause matches every row, so the query takes zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Favourite_tabe where 1 = 1", 0);
        // Nothing runs here. The query executes later in FavouriteLiveQuery.compute, when the
        // LiveData has an active observer.
        return new FavouriteLiveQuery(this, _statement).getLiveData();
    }

    @Override
    public long insert(MediaMetaDataDraft data) {
        // setTransactionSuccessful must come before endTransaction for the insert to commit. If
        // insertAndReturnId throws, endTransaction rolls the insert back.
        database.beginTransaction();
        try {
            long _result = insertFavourite.insertAndReturnId(data);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByItemId(String musicId) {
        // Acquires the shared delete statement, which is reused between calls instead of compiled
        // each time.
        final SupportSQLiteStatement _stmt = deleteFavouriteQuery.acquire();
        int _argIndex = 1;
        database.beginTransaction();
        try {
            if(musicId == null)
                _stmt.bindNull(_argIndex);
            else _stmt.bindString(_argIndex, musicId);
            // Deletes every row whose item_id equals the bound value. If none match, nothing
            // changes.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released only after the transaction ends, so it is returned even
            // when the delete throws.
            deleteFavouriteQuery.release(_stmt);
        }
    }
}
