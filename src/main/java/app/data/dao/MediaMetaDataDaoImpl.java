/*
 * Reads MediaMetaData rows from the MediaMetaData_tabe table of a Room database, and writes rows
 * through four helper objects built in the constructor. Each write runs in its own transaction,
 * which commits only if setTransactionSuccessful is reached, so any exception rolls the write back
 * and propagates to the caller. The three queries each bind their argument to a pooled
 * RoomSQLiteQuery, run it, and copy cursor columns into a new MediaMetaData. Every method closes
 * or releases what it acquired inside a finally block, so this happens even when a step throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.model.MediaMetaData;

import java.util.ArrayList;
import java.util.List;

public class MediaMetaDataDaoImpl implements MediaMetaDataDao {
   /**
    * Runs every query and opens every transaction; all four helpers below are built from it.
    */
   private final RoomDatabase database;
   /**
    * Used only by insert, which needs the row id of the single new row.
    */
   private final EntityInsertionAdapter<MediaMetaData> insertAdapter;
   /**
    * Used only by insertAll; the whole list goes through it inside one transaction.
    */
   private final EntityInsertionAdapter<MediaMetaData> insertAllAdapter;
   /**
    * A compiled statement shared across calls: each use acquires it, binds, executes and releases
    * it so the next call can reuse it.
    */
   private final SharedSQLiteStatement deleteByItemIdAdapter;
   private final SharedSQLiteStatement deleteAllAdapter;

   /**
    * The helpers are built once per DAO instance and reused by every call; each receives both this
    * DAO and the database.
    */
   public MediaMetaDataDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new MediaMetaDataInsertAdapter(this, database);
      this.insertAllAdapter = new MediaMetaDataRollbackInsertAdapter(this, database);
      this.deleteByItemIdAdapter = new MediaMetaDataDeleteByItemQuery(this, database);
      this.deleteAllAdapter = new MediaMetaDataDeleteAllQuery(this, database);
   }

   @Override
   public long insert(MediaMetaData entry) {
      // The transaction is opened before the insert, so the insert and its commit form one unit.
      // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back.
      this.database.beginTransaction();

      // Declared outside the try so it is returned only after a successful insert; on failure the
      // method throws instead of returning.
      long rowId;
      try {
         rowId = this.insertAdapter.insertAndReturnId(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return rowId;
   }

   @Override
   public void deleteAll() {
      // The statement is acquired before the transaction opens and released in the finally block,
      // so it is returned even if the delete throws.
      SupportSQLiteStatement deleteAllStmt = this.deleteAllAdapter.acquire();
      this.database.beginTransaction();

      try {
         // The count of deleted rows that executeUpdateDelete returns is ignored here.
         deleteAllStmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Release runs after endTransaction, so the statement is handed back only once the
         // transaction is finished.
         this.deleteAllAdapter.release(deleteAllStmt);
      }

   }

   @Override
   public void insertAll(List<MediaMetaData> entries) {
      this.database.beginTransaction();

      try {
         // All entries are written in one transaction. If any row fails, nothing from the list is
         // kept.
         this.insertAllAdapter.insert(entries);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteByItemId(String itemId) {
      SupportSQLiteStatement deleteByItemIdStmt = this.deleteByItemIdAdapter.acquire();
      this.database.beginTransaction();

      try {
         // Bind indexes start at 1, and this statement has one argument. A null item id is bound
         // as SQL NULL rather than as a string.
         if(itemId == null) {
            deleteByItemIdStmt.bindNull(1);
         } else {
            deleteByItemIdStmt.bindString(1, itemId);
         }

         deleteByItemIdStmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Release runs in the finally block, so a failed bind or delete still returns the shared
         // statement.
         this.deleteByItemIdAdapter.release(deleteByItemIdStmt);
      }

   }

   @Override
   public MediaMetaData findByItemId(String itemId) {
      // One argument slot. The pooled query goes back to the pool by release in the finally block.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from MediaMetaData_tabe where item_id = ?", 1);
      // With "item_id = ?", a NULL argument never compares equal in SQL. A null itemId therefore
      // always yields a null result.
      if(itemId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, itemId);
      }

      Cursor cursor = this.database.query(_statement);

      MediaMetaData _result;
      try {
         // Column positions are looked up once, before any row is read. getColumnIndexOrThrow
         // throws IllegalArgumentException if the table lacks a column, and the finally block
         // still closes the cursor.
         int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
         int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
         int _cursorIndexOfPath = cursor.getColumnIndexOrThrow("path");
         int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
         int _cursorIndexOfThumb = cursor.getColumnIndexOrThrow("thumb");
         int _cursorIndexOfOffLine = cursor.getColumnIndexOrThrow("offLine");
         int _cursorIndexOfPlayCount = cursor.getColumnIndexOrThrow("playCount");
         int _cursorIndexOfItemId = cursor.getColumnIndexOrThrow("item_id");
         int _cursorIndexOfFavouriteCount = cursor.getColumnIndexOrThrow("favouriteCount");
         int _cursorIndexOfLyric = cursor.getColumnIndexOrThrow("lyric");
         int _cursorIndexOfSound = cursor.getColumnIndexOrThrow("isSound");
         int _cursorIndexOfShareLink = cursor.getColumnIndexOrThrow("shareLink");
         // Only the first row is used. The SQL has no ORDER BY, so if several rows share an
         // item_id, which one is returned is up to SQLite.
         if(cursor.moveToFirst()) {
            _result = new MediaMetaData();
            _result.setId(cursor.getLong(_cursorIndexOfId));
            _result.setTitle(cursor.getString(_cursorIndexOfTitle));
            _result.setArtist(cursor.getString(_cursorIndexOfArtist));
            _result.setPath(cursor.getString(_cursorIndexOfPath));
            _result.setDuration(cursor.getLong(_cursorIndexOfDuration));
            _result.setThumb(cursor.getString(_cursorIndexOfThumb));
            // Boolean fields are stored as integers: 0 maps to false, and any other value, such as
            // 1, maps to true.
            _result.setOffLine(cursor.getInt(_cursorIndexOfOffLine) != 0);
            _result.setPlayCount(cursor.getLong(_cursorIndexOfPlayCount));
            _result.setItemId(cursor.getString(_cursorIndexOfItemId));
            _result.setFavouriteCount(cursor.getLong(_cursorIndexOfFavouriteCount));
            _result.setLyric(cursor.getString(_cursorIndexOfLyric));
            _result.setSound(cursor.getInt(_cursorIndexOfSound) != 0);
            _result.setShareLink(cursor.getString(_cursorIndexOfShareLink));
         } else {
            // No matching row gives null rather than an exception.
            _result = null;
         }
      } finally {
         // The cursor is closed before the query is released back to the pool. Both steps run on
         // success and on failure.
         cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<MediaMetaData> getAll() {
      // "1 = 1" is always true, so every row is selected. The query takes zero arguments.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from MediaMetaData_tabe where 1 = 1", 0);
      Cursor cursor = this.database.query(_statement);

      List<MediaMetaData> items;
      try {
         int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
         int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
         int _cursorIndexOfPath = cursor.getColumnIndexOrThrow("path");
         int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
         int _cursorIndexOfThumb = cursor.getColumnIndexOrThrow("thumb");
         int _cursorIndexOfOffLine = cursor.getColumnIndexOrThrow("offLine");
         int _cursorIndexOfPlayCount = cursor.getColumnIndexOrThrow("playCount");
         int _cursorIndexOfItemId = cursor.getColumnIndexOrThrow("item_id");
         int _cursorIndexOfFavouriteCount = cursor.getColumnIndexOrThrow("favouriteCount");
         int _cursorIndexOfLyric = cursor.getColumnIndexOrThrow("lyric");
         int _cursorIndexOfSound = cursor.getColumnIndexOrThrow("isSound");
         int _cursorIndexOfShareLink = cursor.getColumnIndexOrThrow("shareLink");
         // The list is sized to the row count so it never has to grow. An empty table yields an
         // empty list, never null.
         items = new ArrayList<>(cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row exactly once, in
         // SQLite's order.
         while(cursor.moveToNext()) {
            MediaMetaData _item = new MediaMetaData();
            _item.setId(cursor.getLong(_cursorIndexOfId));
            _item.setTitle(cursor.getString(_cursorIndexOfTitle));
            _item.setArtist(cursor.getString(_cursorIndexOfArtist));
            _item.setPath(cursor.getString(_cursorIndexOfPath));
            _item.setDuration(cursor.getLong(_cursorIndexOfDuration));
            _item.setThumb(cursor.getString(_cursorIndexOfThumb));
            _item.setOffLine(cursor.getInt(_cursorIndexOfOffLine) != 0);
            _item.setPlayCount(cursor.getLong(_cursorIndexOfPlayCount));
            _item.setItemId(cursor.getString(_cursorIndexOfItemId));
            _item.setFavouriteCount(cursor.getLong(_cursorIndexOfFavouriteCount));
            _item.setLyric(cursor.getString(_cursorIndexOfLyric));
            _item.setSound(cursor.getInt(_cursorIndexOfSound) != 0);
            _item.setShareLink(cursor.getString(_cursorIndexOfShareLink));
            items.add(_item);
         }
      } finally {
         cursor.close();
         _statement.release();
      }

      return items;
   }

   @Override
   public MediaMetaData findById(int id) {
      // The int id is widened to a long by bindLong. For example, 42 is bound as 42L.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from MediaMetaData_tabe where id = ?", 1);
      _statement.bindLong(1, id);
      Cursor cursor = this.database.query(_statement);

      MediaMetaData _result;
      try {
         int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
         int _cursorIndexOfArtist = cursor.getColumnIndexOrThrow("artist");
         int _cursorIndexOfPath = cursor.getColumnIndexOrThrow("path");
         int _cursorIndexOfDuration = cursor.getColumnIndexOrThrow("duration");
         int _cursorIndexOfThumb = cursor.getColumnIndexOrThrow("thumb");
         int _cursorIndexOfOffLine = cursor.getColumnIndexOrThrow("offLine");
         int _cursorIndexOfPlayCount = cursor.getColumnIndexOrThrow("playCount");
         int _cursorIndexOfItemId = cursor.getColumnIndexOrThrow("item_id");
         int _cursorIndexOfFavouriteCount = cursor.getColumnIndexOrThrow("favouriteCount");
         int _cursorIndexOfLyric = cursor.getColumnIndexOrThrow("lyric");
         int _cursorIndexOfSound = cursor.getColumnIndexOrThrow("isSound");
         int _cursorIndexOfShareLink = cursor.getColumnIndexOrThrow("shareLink");
         // Only the first matching row is read, so at most one object is built.
         if(cursor.moveToFirst()) {
            _result = new MediaMetaData();
            _result.setId(cursor.getLong(_cursorIndexOfId));
            _result.setTitle(cursor.getString(_cursorIndexOfTitle));
            _result.setArtist(cursor.getString(_cursorIndexOfArtist));
            _result.setPath(cursor.getString(_cursorIndexOfPath));
            _result.setDuration(cursor.getLong(_cursorIndexOfDuration));
            _result.setThumb(cursor.getString(_cursorIndexOfThumb));
            _result.setOffLine(cursor.getInt(_cursorIndexOfOffLine) != 0);
            _result.setPlayCount(cursor.getLong(_cursorIndexOfPlayCount));
            _result.setItemId(cursor.getString(_cursorIndexOfItemId));
            _result.setFavouriteCount(cursor.getLong(_cursorIndexOfFavouriteCount));
            _result.setLyric(cursor.getString(_cursorIndexOfLyric));
            _result.setSound(cursor.getInt(_cursorIndexOfSound) != 0);
            _result.setShareLink(cursor.getString(_cursorIndexOfShareLink));
         } else {
            _result = null;
         }
      } finally {
         cursor.close();
         _statement.release();
      }

      // Null when no row has that id.
      return _result;
   }
}
