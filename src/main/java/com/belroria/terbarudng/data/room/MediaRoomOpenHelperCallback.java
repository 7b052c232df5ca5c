package com.belroria.terbarudng.data.room;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class MediaRoomOpenHelperCallback extends RoomOpenHelper.Delegate {
    final MediaRoomDataBase_Impl database;

    MediaRoomOpenHelperCallback(MediaRoomDataBase_Impl databaseImpl, int version) {
        super(version);
        this.database = databaseImpl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaMetaData_tabe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist` TEXT, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumb` TEXT, `offLine` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `favouriteCount` INTEGER NOT NULL, `lyric` TEXT, `isSound` INTEGER NOT NULL, `shareLink` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_MediaMetaData_tabe_path_item_id` ON `MediaMetaData_tabe` (`path`, `item_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favourite_tabe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist` TEXT, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumb` TEXT, `offLine` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `lyric` TEXT, `favouriteCount` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `shareLink` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_Favourite_tabe_path_item_id` ON `Favourite_tabe` (`path`, `item_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2743a6339c9dad611dfaa1a195c3df89\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MediaMetaData_tabe`");
        _db.execSQL("DROP TABLE IF EXISTS `Favourite_tabe`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        if (this.database.callbacks() != null) {
            int _size = this.database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                this.database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        this.database.opened(_db);
        if (this.database.callbacks() != null) {
            int _size = this.database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                this.database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsMediaMetaData_tabe = new HashMap<>(13);
        _columnsMediaMetaData_tabe.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMediaMetaData_tabe.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsMediaMetaData_tabe.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("offLine", new TableInfo.Column("offLine", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0));
        _columnsMediaMetaData_tabe.put("favouriteCount", new TableInfo.Column("favouriteCount", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("lyric", new TableInfo.Column("lyric", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("isSound", new TableInfo.Column("isSound", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysMediaMetaData_tabe = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesMediaMetaData_tabe = new HashSet<>(1);
        _indicesMediaMetaData_tabe.add(new TableInfo.Index("index_MediaMetaData_tabe_path_item_id", true, Arrays.asList(new String[]{"path", "item_id"})));
        TableInfo _infoMediaMetaData_tabe = new TableInfo("MediaMetaData_tabe", _columnsMediaMetaData_tabe, _foreignKeysMediaMetaData_tabe, _indicesMediaMetaData_tabe);
        TableInfo _existingMediaMetaData_tabe = TableInfo.read(_db, "MediaMetaData_tabe");
        if (!_infoMediaMetaData_tabe.equals(_existingMediaMetaData_tabe)) {
            throw new IllegalStateException("Migration didn't properly handle MediaMetaData_tabe(com.belroria.terbarudng.data.model.MediaMetaData).\n Expected:\n" + _infoMediaMetaData_tabe + "\n Found:\n" + _existingMediaMetaData_tabe);
        }
        HashMap<String, TableInfo.Column> _columnsFavourite_tabe = new HashMap<>(13);
        _columnsFavourite_tabe.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavourite_tabe.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFavourite_tabe.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsFavourite_tabe.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsFavourite_tabe.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsFavourite_tabe.put("offLine", new TableInfo.Column("offLine", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0));
        _columnsFavourite_tabe.put("lyric", new TableInfo.Column("lyric", "TEXT", false, 0));
        _columnsFavourite_tabe.put("favouriteCount", new TableInfo.Column("favouriteCount", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("isSound", new TableInfo.Column("isSound", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysFavourite_tabe = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesFavourite_tabe = new HashSet<>(1);
        _indicesFavourite_tabe.add(new TableInfo.Index("index_Favourite_tabe_path_item_id", true, Arrays.asList(new String[]{"path", "item_id"})));
        TableInfo _infoFavourite_tabe = new TableInfo("Favourite_tabe", _columnsFavourite_tabe, _foreignKeysFavourite_tabe, _indicesFavourite_tabe);
        TableInfo _existingFavourite_tabe = TableInfo.read(_db, "Favourite_tabe");
        if (!_infoFavourite_tabe.equals(_existingFavourite_tabe)) {
            throw new IllegalStateException("Migration didn't properly handle Favourite_tabe(com.belroria.terbarudng.data.model.FavouriteModel).\n Expected:\n" + _infoFavourite_tabe + "\n Found:\n" + _existingFavourite_tabe);
        }
    }
}
