package com.belroria.terbarudng.data.room;

import a.a.b.b.e_2;
import a.a.b.b.f_2;

import android.content.Context;

import app.data.dao.FavouriteDao;
import app.data.dao.MediaMetaDataDao;

public abstract class MediaRoomDataBase extends f_2 {

    private static volatile MediaRoomDataBase instance;

    public static MediaRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaRoomDataBase.class) {
                if (instance == null) {
                    f_2.a_2 builder = e_2.a(
                            context.getApplicationContext(), MediaRoomDataBase.class, "mediadata_db");
                    builder.b();
                    instance = (MediaRoomDataBase) builder.a();
                }
            }
        }
        return instance;
    }

    public abstract FavouriteDao getMediaDao();

    public abstract MediaMetaDataDao getFavouriteDao();
}
