package com.belroria.terbarudng.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.FavouriteDao;
import app.data.dao.FavouriteDaoImpl;
import app.data.dao.MediaMetaDataDao;
import app.data.dao.MediaMetaDataDaoImpl;

import java.util.List;

public class MediaRoomDataBase_Impl extends MediaRoomDataBase {

    private volatile FavouriteDao favouriteDao;
    private volatile MediaMetaDataDao mediaMetaDataDao;

    @Override
    public FavouriteDao getFavouriteDao() {
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized (this) {
                if (favouriteDao == null) {
                    favouriteDao = new FavouriteDaoImpl(this);
                }
                return favouriteDao;
            }
        }
    }

    @Override
    public MediaMetaDataDao getMediaMetaDataDao() {
        if (mediaMetaDataDao != null) {
            return mediaMetaDataDao;
        } else {
            synchronized (this) {
                if (mediaMetaDataDao == null) {
                    mediaMetaDataDao = new MediaMetaDataDaoImpl(this);
                }
                return mediaMetaDataDao;
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "MediaMetaData_tabe", "Favourite_tabe");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new MediaRoomOpenHelperCallback(this, 10), "2743a6339c9dad611dfaa1a195c3df89", "01bb18d824fea080b0db0ce727b9fcf5");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MediaMetaData_tabe`");
            _db.execSQL("DELETE FROM `Favourite_tabe`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** The open callback lives outside this class, so it reaches the protected state through these. */
    List<RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
