/*
 * Concrete subclass that builds each of the five access objects lazily and describes the schema.
 * The callback built in a(...) creates the five tables, their unique indexes and
 * room_master_table. It drops the five tables, passes db to each element of g, and stores db in
 * a_4 before calling a(db). It also checks each existing table against an expected description and
 * throws on the first mismatch. The callback and two configuration values go into a builder, and
 * configuration.a turns the built result into the returned object.
 */
package com.belroria.terbarudng.data.room;

import com.belroria.terbarudng.data.dao.CategoryAccess;
import com.belroria.terbarudng.data.dao.CategoryAccess_Impl;
import com.belroria.terbarudng.data.dao.FavoriteSongAccess;
import com.belroria.terbarudng.data.dao.FavoriteSongAccess_Impl;
import com.belroria.terbarudng.data.dao.QueueAccess;
import com.belroria.terbarudng.data.dao.QueueAccess_Impl;
import com.belroria.terbarudng.data.dao.RecentSongAccess;
import com.belroria.terbarudng.data.dao.RecentSongAccess_Impl;
import com.belroria.terbarudng.data.dao.SongAccess;
import com.belroria.terbarudng.data.dao.SongAccess_Impl;

import d.u.k.b;
import d.u.k.b.b_2;
import d.u.k.b.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class SongRoomDataBase_Impl extends SongRoomDataBase {
  /**
   * Each of the five access fields stays null until its getter first runs. They are volatile so
   * the unlocked null check in each getter only ever sees a fully built object.
   */
  private volatile SongAccess SongDao;

  private volatile FavoriteSongAccess FavoriteSongDao;

  private volatile QueueAccess QueueDao;

  private volatile RecentSongAccess RecentSongDao;

  private volatile CategoryAccess CategoryDao;

  @Override
  public SongAccess SongDao() {
    // This is the fast path with no locking. Only early calls reach the lock, where the second
    // null check stops two threads that both saw null from creating two SongAccess_Impl objects.
    if (SongDao != null) {
      return SongDao;
    } else {
      synchronized(this) {
        if(SongDao == null) {
          SongDao = new SongAccess_Impl(this);
        }
        return SongDao;
      }
    }
  }

  @Override
  public CategoryAccess CategoryDao() {
    if (CategoryDao != null) {
      return CategoryDao;
    } else {
      // Same double-checked pattern as SongDao. All five getters lock on this same database
      // object, so while one is creating its access object the others wait.
      synchronized(this) {
        if(CategoryDao == null) {
          CategoryDao = new CategoryAccess_Impl(this);
        }
        return CategoryDao;
      }
    }
  }

  @Override
  public QueueAccess QueueDao() {
    if (QueueDao != null) {
      return QueueDao;
    } else {
      synchronized(this) {
        // Once assigned, a field is never reset here, so every later call returns the same
        // QueueAccess_Impl.
        if(QueueDao == null) {
          QueueDao = new QueueAccess_Impl(this);
        }
        return QueueDao;
      }
    }
  }

  @Override
  public RecentSongAccess RecentSongDao() {
    if (RecentSongDao != null) {
      return RecentSongDao;
    } else {
      synchronized(this) {
        if(RecentSongDao == null) {
          RecentSongDao = new RecentSongAccess_Impl(this);
        }
        return RecentSongDao;
      }
    }
  }

  @Override
  public FavoriteSongAccess FavoriteSongDao() {
    if (FavoriteSongDao != null) {
      return FavoriteSongDao;
    } else {
      synchronized(this) {
        if(FavoriteSongDao == null) {
          FavoriteSongDao = new FavoriteSongAccess_Impl(this);
        }
        return FavoriteSongDao;
      }
    }
  }

  @Override
  protected d.u.c_2 c() {
    // These are the same five table names that the callback below creates, drops and checks.
    return new d.u.c_2(this, "Song","FavoriteSong","Queue","RecentSong","Category");
  }

  @Override
  protected d.v.a.c_2 a(d.u.a configuration) {
    // The callback's methods below act on the db they receive. The order in which they are called
    // is not set in this class.
    final d.u.g_2 _openCallback = new d.u.g_2(configuration, new d.u.g_2.a(13) {
      @Override
      public void a(d.v.a.b db) {
        // id is filled by SQLite's AUTOINCREMENT on insert. data is the only text column declared
        // NOT NULL, and itemId may be null.
        db.b("CREATE TABLE IF NOT EXISTS `Song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` INTEGER NOT NULL, `title` TEXT, `data` TEXT NOT NULL, `duration` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `albumName` TEXT, `artistName` TEXT, `trackNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `plaCount` INTEGER NOT NULL, `favoriteCount` INTEGER NOT NULL, `itemId` TEXT, `thumb` TEXT, `share` TEXT)");
        // In SQLite a unique index still allows several rows with a NULL itemId. Only non-null
        // itemId values are limited to one row each.
        db.b("CREATE UNIQUE INDEX `index_Song_itemId` ON `Song` (`itemId`)");
        db.b("CREATE TABLE IF NOT EXISTS `FavoriteSong` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT)");
        db.b("CREATE UNIQUE INDEX `index_FavoriteSong_itemId` ON `FavoriteSong` (`itemId`)");
        // Queue has no index on itemId, so the same itemId can be stored in several rows.
        db.b("CREATE TABLE IF NOT EXISTS `Queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT)");
        // Through the unique index that follows, RecentSong holds at most one row per non-null
        // itemId.
        db.b("CREATE TABLE IF NOT EXISTS `RecentSong` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `timePlayed` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        db.b("CREATE UNIQUE INDEX `index_RecentSong_itemId` ON `RecentSong` (`itemId`)");
        // Category is kept unique on cat_id, not on itemId as the song tables are.
        db.b("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `cat_id` TEXT, `thumb` TEXT, `playCount` INTEGER NOT NULL, `isPlay` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        db.b("CREATE UNIQUE INDEX `index_Category_cat_id` ON `Category` (`cat_id`)");
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row that is overwritten each time.
        // This string is the same as the first of the two strings passed after the callback below.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b020d596eab265e00b112a970a7aad9f\")");
      }

      @Override
      public void b(d.v.a.b db) {
        // Only the five app tables are dropped, and room_master_table is left in place. IF EXISTS
        // lets this run when a table is already gone.
        db.b("DROP TABLE IF EXISTS `Song`");
        db.b("DROP TABLE IF EXISTS `FavoriteSong`");
        db.b("DROP TABLE IF EXISTS `Queue`");
        db.b("DROP TABLE IF EXISTS `RecentSong`");
        db.b("DROP TABLE IF EXISTS `Category`");
      }

      @Override
      protected void c(d.v.a.b db) {
        // g may be null, so the loop is guarded. Its size is read once before the loop, so
        // elements added during the loop are not visited.
        if (SongRoomDataBase_Impl.this.g != null) {
          for (int _i = 0, _size = SongRoomDataBase_Impl.this.g.size(); _i < _size; _i++) {
            ((d.u.e_2.b) SongRoomDataBase_Impl.this.g.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(d.v.a.b db) {
        // a_4 is assigned before a(db) and before the elements of g are called, so all of them run
        // with the field already set.
        SongRoomDataBase_Impl.this.a_4 = db;
        SongRoomDataBase_Impl.this.a(db);
        if (SongRoomDataBase_Impl.this.g != null) {
          for (int _i = 0, _size = SongRoomDataBase_Impl.this.g.size(); _i < _size; _i++) {
            ((d.u.e_2.b) SongRoomDataBase_Impl.this.g.get(_i)).b(db);
          }
        }
      }

      @Override
      protected void e(d.v.a.b db) {
        // This is the expected shape of Song, with 19 entries for the 19 columns in the CREATE
        // statement. The boolean is true exactly for the NOT NULL columns (title, albumName,
        // artistName, itemId, thumb and share are false), and the trailing number is 1 only for
        // the primary key id.
        final HashMap<String, b.a> _columnsSong = new HashMap<String, b.a>(19);
        _columnsSong.put("id", new b.a("id", "INTEGER", true, 1));
        _columnsSong.put("songId", new b.a("songId", "INTEGER", true, 0));
        _columnsSong.put("title", new b.a("title", "TEXT", false, 0));
        _columnsSong.put("data", new b.a("data", "TEXT", true, 0));
        _columnsSong.put("duration", new b.a("duration", "INTEGER", true, 0));
        _columnsSong.put("albumId", new b.a("albumId", "INTEGER", true, 0));
        _columnsSong.put("artistId", new b.a("artistId", "INTEGER", true, 0));
        _columnsSong.put("albumName", new b.a("albumName", "TEXT", false, 0));
        _columnsSong.put("artistName", new b.a("artistName", "TEXT", false, 0));
        _columnsSong.put("trackNumber", new b.a("trackNumber", "INTEGER", true, 0));
        _columnsSong.put("year", new b.a("year", "INTEGER", true, 0));
        _columnsSong.put("dateModified", new b.a("dateModified", "INTEGER", true, 0));
        _columnsSong.put("isOffline", new b.a("isOffline", "INTEGER", true, 0));
        _columnsSong.put("isSound", new b.a("isSound", "INTEGER", true, 0));
        _columnsSong.put("plaCount", new b.a("plaCount", "INTEGER", true, 0));
        _columnsSong.put("favoriteCount", new b.a("favoriteCount", "INTEGER", true, 0));
        _columnsSong.put("itemId", new b.a("itemId", "TEXT", false, 0));
        _columnsSong.put("thumb", new b.a("thumb", "TEXT", false, 0));
        _columnsSong.put("share", new b.a("share", "TEXT", false, 0));
        // The empty set matches the CREATE statement, which declares no foreign keys.
        final HashSet<b_2> _foreignKeysSong = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesSong = new HashSet<d_2>(1);
        // The name, the true flag and the column list mirror the CREATE UNIQUE INDEX on
        // Song(itemId).
        _indicesSong.add(new d_2("index_Song_itemId", true, Arrays.asList("itemId")));
        final b _infoSong = new b("Song", _columnsSong, _foreignKeysSong, _indicesSong);
        // The description is read from db and compared with the expected one. Any difference in
        // columns, flags or indexes throws with both printed, and the tables after it are not
        // checked.
        final b _existingSong = b.a(db, "Song");
        if (! _infoSong.equals(_existingSong)) {
          throw new IllegalStateException("Migration didn't properly handle Song(com.belroria.terbarudng.data.model.Song).\n"
                  + " Expected:\n" + _infoSong + "\n"
                  + " Found:\n" + _existingSong);
        }
        // FavoriteSong has the same two columns as Queue. Unlike Queue, it carries the unique
        // itemId index.
        final HashMap<String, b.a> _columnsFavoriteSong = new HashMap<String, b.a>(2);
        _columnsFavoriteSong.put("id", new b.a("id", "INTEGER", true, 1));
        _columnsFavoriteSong.put("itemId", new b.a("itemId", "TEXT", false, 0));
        final HashSet<b_2> _foreignKeysFavoriteSong = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesFavoriteSong = new HashSet<d_2>(1);
        _indicesFavoriteSong.add(new d_2("index_FavoriteSong_itemId", true, Arrays.asList("itemId")));
        final b _infoFavoriteSong = new b("FavoriteSong", _columnsFavoriteSong, _foreignKeysFavoriteSong, _indicesFavoriteSong);
        final b _existingFavoriteSong = b.a(db, "FavoriteSong");
        if (! _infoFavoriteSong.equals(_existingFavoriteSong)) {
          throw new IllegalStateException("Migration didn't properly handle FavoriteSong(com.belroria.terbarudng.data.model.FavoriteSong).\n"
                  + " Expected:\n" + _infoFavoriteSong + "\n"
                  + " Found:\n" + _existingFavoriteSong);
        }
        final HashMap<String, b.a> _columnsQueue = new HashMap<String, b.a>(2);
        _columnsQueue.put("id", new b.a("id", "INTEGER", true, 1));
        _columnsQueue.put("itemId", new b.a("itemId", "TEXT", false, 0));
        final HashSet<b_2> _foreignKeysQueue = new HashSet<b_2>(0);
        // The index set is empty because no index is created on Queue. If one were added to the
        // CREATE statements without being listed here, this check would throw.
        final HashSet<d_2> _indicesQueue = new HashSet<d_2>(0);
        final b _infoQueue = new b("Queue", _columnsQueue, _foreignKeysQueue, _indicesQueue);
        final b _existingQueue = b.a(db, "Queue");
        if (! _infoQueue.equals(_existingQueue)) {
          throw new IllegalStateException("Migration didn't properly handle Queue(com.belroria.terbarudng.data.model.Queue).\n"
                  + " Expected:\n" + _infoQueue + "\n"
                  + " Found:\n" + _existingQueue);
        }
        // The four columns match the RecentSong CREATE statement: timePlayed and count are NOT
        // NULL, and itemId is nullable.
        final HashMap<String, b.a> _columnsRecentSong = new HashMap<String, b.a>(4);
        _columnsRecentSong.put("id", new b.a("id", "INTEGER", true, 1));
        _columnsRecentSong.put("itemId", new b.a("itemId", "TEXT", false, 0));
        _columnsRecentSong.put("timePlayed", new b.a("timePlayed", "INTEGER", true, 0));
        _columnsRecentSong.put("count", new b.a("count", "INTEGER", true, 0));
        final HashSet<b_2> _foreignKeysRecentSong = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesRecentSong = new HashSet<d_2>(1);
        _indicesRecentSong.add(new d_2("index_RecentSong_itemId", true, Arrays.asList("itemId")));
        final b _infoRecentSong = new b("RecentSong", _columnsRecentSong, _foreignKeysRecentSong, _indicesRecentSong);
        final b _existingRecentSong = b.a(db, "RecentSong");
        if (! _infoRecentSong.equals(_existingRecentSong)) {
          throw new IllegalStateException("Migration didn't properly handle RecentSong(com.belroria.terbarudng.data.model.RecentSong).\n"
                  + " Expected:\n" + _infoRecentSong + "\n"
                  + " Found:\n" + _existingRecentSong);
        }
        // The seven Category columns follow the CREATE statement, with only the text columns
        // nullable.
        final HashMap<String, b.a> _columnsCategory = new HashMap<String, b.a>(7);
        _columnsCategory.put("id", new b.a("id", "INTEGER", true, 1));
        _columnsCategory.put("title", new b.a("title", "TEXT", false, 0));
        _columnsCategory.put("cat_id", new b.a("cat_id", "TEXT", false, 0));
        _columnsCategory.put("thumb", new b.a("thumb", "TEXT", false, 0));
        _columnsCategory.put("playCount", new b.a("playCount", "INTEGER", true, 0));
        _columnsCategory.put("isPlay", new b.a("isPlay", "INTEGER", true, 0));
        _columnsCategory.put("time", new b.a("time", "INTEGER", true, 0));
        final HashSet<b_2> _foreignKeysCategory = new HashSet<b_2>(0);
        final HashSet<d_2> _indicesCategory = new HashSet<d_2>(1);
        // This is the unique cat_id index. It is the only index in the schema that is not on
        // itemId.
        _indicesCategory.add(new d_2("index_Category_cat_id", true, Arrays.asList("cat_id")));
        final b _infoCategory = new b("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final b _existingCategory = b.a(db, "Category");
        // Category is checked last, so it is checked only if all four earlier tables matched.
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.belroria.terbarudng.data.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
      }
    }, "b020d596eab265e00b112a970a7aad9f", "aae785291a2decbbddc636b029b3e234");
    // The callback is added before the final a() call on the builder, so the built result carries
    // configuration.b, configuration.c and the callback.
    final d.v.a.c_2.b.a _sqliteConfigBuilder = d.v.a.c_2.b.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final d.v.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    return configuration.a.a(_sqliteConfig);
  }
}
