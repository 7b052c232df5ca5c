package com.belroria.terbarudng.data.room;

import a.a.b.a.b_2;
import a.a.b.b.b.a_2;
import a.a.b.b.b.a_2.a_3;
import a.a.b.b.b.a_2.d_2;
import a.a.b.b.f_2;
import a.a.b.b.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class MediaRoomOpenHelperCallback extends h_2.a_2 {
    final MediaRoomDataBase_Impl database;

    MediaRoomOpenHelperCallback(MediaRoomDataBase_Impl databaseImpl, int version) {
        super(version);
        this.database = databaseImpl;
    }

    @Override
    public void a(b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `MediaMetaData_tabe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist` TEXT, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumb` TEXT, `offLine` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `favouriteCount` INTEGER NOT NULL, `lyric` TEXT, `isSound` INTEGER NOT NULL, `shareLink` TEXT)");
        _db.b("CREATE UNIQUE INDEX `index_MediaMetaData_tabe_path_item_id` ON `MediaMetaData_tabe` (`path`, `item_id`)");
        _db.b("CREATE TABLE IF NOT EXISTS `Favourite_tabe` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist` TEXT, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumb` TEXT, `offLine` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `lyric` TEXT, `favouriteCount` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `shareLink` TEXT)");
        _db.b("CREATE UNIQUE INDEX `index_Favourite_tabe_path_item_id` ON `Favourite_tabe` (`path`, `item_id`)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2743a6339c9dad611dfaa1a195c3df89\")");
    }

    @Override
    public void b(b_2 _db) {
        _db.b("DROP TABLE IF EXISTS `MediaMetaData_tabe`");
        _db.b("DROP TABLE IF EXISTS `Favourite_tabe`");
    }

    @Override
    protected void c(b_2 _db) {
        if (this.database.f != null) {
            int _size = this.database.f.size();
            for (int _i = 0; _i < _size; _i++) {
                ((f_2.b_2) this.database.f.get(_i)).a(_db);
            }
        }
    }

    @Override
    public void d(b_2 _db) {
        this.database.a_5 = _db;
        this.database.a(_db);
        if (this.database.f != null) {
            int _size = this.database.f.size();
            for (int _i = 0; _i < _size; _i++) {
                ((f_2.b_2) this.database.f.get(_i)).b(_db);
            }
        }
    }

    @Override
    protected void e(b_2 _db) {
        HashMap<String, a_3> _columnsMediaMetaData_tabe = new HashMap<>(13);
        _columnsMediaMetaData_tabe.put("id", new a_3("id", "INTEGER", true, 1));
        _columnsMediaMetaData_tabe.put("title", new a_3("title", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("artist", new a_3("artist", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("path", new a_3("path", "TEXT", true, 0));
        _columnsMediaMetaData_tabe.put("duration", new a_3("duration", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("thumb", new a_3("thumb", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("offLine", new a_3("offLine", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("playCount", new a_3("playCount", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("item_id", new a_3("item_id", "TEXT", true, 0));
        _columnsMediaMetaData_tabe.put("favouriteCount", new a_3("favouriteCount", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("lyric", new a_3("lyric", "TEXT", false, 0));
        _columnsMediaMetaData_tabe.put("isSound", new a_3("isSound", "INTEGER", true, 0));
        _columnsMediaMetaData_tabe.put("shareLink", new a_3("shareLink", "TEXT", false, 0));
        HashSet<a_2.b_2> _foreignKeysMediaMetaData_tabe = new HashSet<>(0);
        HashSet<d_2> _indicesMediaMetaData_tabe = new HashSet<>(1);
        _indicesMediaMetaData_tabe.add(new d_2("index_MediaMetaData_tabe_path_item_id", true, Arrays.asList(new String[]{"path", "item_id"})));
        a_2 _infoMediaMetaData_tabe = new a_2("MediaMetaData_tabe", _columnsMediaMetaData_tabe, _foreignKeysMediaMetaData_tabe, _indicesMediaMetaData_tabe);
        a_2 _existingMediaMetaData_tabe = a_2.a(_db, "MediaMetaData_tabe");
        if (!_infoMediaMetaData_tabe.equals(_existingMediaMetaData_tabe)) {
            throw new IllegalStateException("Migration didn't properly handle MediaMetaData_tabe(com.belroria.terbarudng.data.model.MediaMetaData).\n Expected:\n" + _infoMediaMetaData_tabe + "\n Found:\n" + _existingMediaMetaData_tabe);
        }
        HashMap<String, a_3> _columnsFavourite_tabe = new HashMap<>(13);
        _columnsFavourite_tabe.put("id", new a_3("id", "INTEGER", true, 1));
        _columnsFavourite_tabe.put("title", new a_3("title", "TEXT", false, 0));
        _columnsFavourite_tabe.put("artist", new a_3("artist", "TEXT", false, 0));
        _columnsFavourite_tabe.put("path", new a_3("path", "TEXT", true, 0));
        _columnsFavourite_tabe.put("duration", new a_3("duration", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("thumb", new a_3("thumb", "TEXT", false, 0));
        _columnsFavourite_tabe.put("offLine", new a_3("offLine", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("playCount", new a_3("playCount", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("item_id", new a_3("item_id", "TEXT", true, 0));
        _columnsFavourite_tabe.put("lyric", new a_3("lyric", "TEXT", false, 0));
        _columnsFavourite_tabe.put("favouriteCount", new a_3("favouriteCount", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("isSound", new a_3("isSound", "INTEGER", true, 0));
        _columnsFavourite_tabe.put("shareLink", new a_3("shareLink", "TEXT", false, 0));
        HashSet<a_2.b_2> _foreignKeysFavourite_tabe = new HashSet<>(0);
        HashSet<d_2> _indicesFavourite_tabe = new HashSet<>(1);
        _indicesFavourite_tabe.add(new d_2("index_Favourite_tabe_path_item_id", true, Arrays.asList(new String[]{"path", "item_id"})));
        a_2 _infoFavourite_tabe = new a_2("Favourite_tabe", _columnsFavourite_tabe, _foreignKeysFavourite_tabe, _indicesFavourite_tabe);
        a_2 _existingFavourite_tabe = a_2.a(_db, "Favourite_tabe");
        if (!_infoFavourite_tabe.equals(_existingFavourite_tabe)) {
            throw new IllegalStateException("Migration didn't properly handle Favourite_tabe(com.belroria.terbarudng.data.model.FavouriteModel).\n Expected:\n" + _infoFavourite_tabe + "\n Found:\n" + _existingFavourite_tabe);
        }
    }
}
