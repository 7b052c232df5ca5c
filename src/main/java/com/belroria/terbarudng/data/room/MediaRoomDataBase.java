package com.belroria.terbarudng.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.FavouriteDao;
import app.data.dao.MediaMetaDataDao;

public abstract class MediaRoomDataBase extends RoomDatabase {

    private static volatile MediaRoomDataBase instance;

    public static MediaRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaRoomDataBase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<MediaRoomDataBase> builder = Room.databaseBuilder(
                            context.getApplicationContext(), MediaRoomDataBase.class, "mediadata_db");
                    builder.fallbackToDestructiveMigration();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract FavouriteDao getFavouriteDao();

    public abstract MediaMetaDataDao getMediaMetaDataDao();
}
