/*
 * Backs the list returned by FavouriteDaoImpl.getAll. On its first computation it registers a
 * FavouriteTableObserver for Favourite_tabe. Each computation runs the held query and maps every
 * row into a MediaMetaDataDraft. A table change invalidates this LiveData, and the next
 * computation re-reads the whole table.
 */
package app.data.dao;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import app.media.model.MediaMetaDataDraft;

import java.util.ArrayList;
import java.util.List;

class FavouriteLiveQuery extends ComputableLiveData<List<MediaMetaDataDraft>> {
    final FavouriteDaoImpl dao;

    /**
     * Kept for the object's whole life and re-executed on every recompute, so it is released only
     * in finalize.
     */
    final RoomSQLiteQuery query;

    /**
     * Created lazily in compute and held here because the tracker keeps only a weak reference to
     * it.
     */
    private InvalidationTracker.Observer observer;

    FavouriteLiveQuery(FavouriteDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Returns the pooled query once this LiveData is garbage collected.
        query.release();
    }

    @Override
    protected List<MediaMetaDataDraft> compute() {
        // Register once so that changes to the table re-run this query
        if (observer == null) {
            observer = new FavouriteTableObserver(this, "Favourite_tabe");
            // addWeakObserver does not keep the observer alive. The observer field does, so
            // notifications last as long as this object.
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = dao.database.query(query);
        try {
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
            // Presized to the row count so adding rows never grows the list.
            final List<MediaMetaDataDraft> _result = new ArrayList<MediaMetaDataDraft>(_cursor.getCount());
            // moveToNext starts from before the first row. An empty table yields an empty list,
            // never null.
            while (_cursor.moveToNext()) {
                final MediaMetaDataDraft _item = new MediaMetaDataDraft();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setArtist(_cursor.getString(_cursorIndexOfArtist));
                _item.setPath(_cursor.getString(_cursorIndexOfPath));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
                _item.setOffLine(_cursor.getInt(_cursorIndexOfOffLine) != 0);
                _item.setPlayCount(_cursor.getLong(_cursorIndexOfPlayCount));
                _item.setItemId(_cursor.getString(_cursorIndexOfItemId));
                _item.setLyric(_cursor.getString(_cursorIndexOfLyric));
                _item.setFavouriteCount(_cursor.getLong(_cursorIndexOfFavouriteCount));
                _item.setSound(_cursor.getInt(_cursorIndexOfIsSound) != 0);
                _item.setShareLink(_cursor.getString(_cursorIndexOfShareLink));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed. The query stays acquired because compute reuses it.
            _cursor.close();
        }
    }
}
