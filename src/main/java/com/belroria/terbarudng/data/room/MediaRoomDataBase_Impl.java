package com.belroria.terbarudng.data.room;

import app.data.dao.FavouriteDao;
import app.data.dao.FavouriteDaoImpl;
import app.data.dao.MediaMetaDataDao;
import app.data.dao.MediaMetaDataDaoImpl;

public class MediaRoomDataBase_Impl extends MediaRoomDataBase {

    private volatile FavouriteDao mediaDao;
    private volatile MediaMetaDataDao favouriteDao;

    @Override
    public FavouriteDao getMediaDao() {
        if (mediaDao != null) {
            return mediaDao;
        } else {
            synchronized (this) {
                if (mediaDao == null) {
                    mediaDao = new FavouriteDaoImpl(this);
                }
                return mediaDao;
            }
        }
    }

    @Override
    public MediaMetaDataDao getFavouriteDao() {
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized (this) {
                if (favouriteDao == null) {
                    favouriteDao = new MediaMetaDataDaoImpl(this);
                }
                return favouriteDao;
            }
        }
    }

    @Override
    protected a.a.b.b.d_2 c() {
        return new a.a.b.b.d_2(this, "MediaMetaData_tabe", "Favourite_tabe");
    }

    @Override
    protected a.a.b.a.c_2 a(a.a.b.b.a_2 configuration) {
        a.a.b.b.h_2 _openCallback = new a.a.b.b.h_2(configuration, new MediaRoomOpenHelperCallback(this, 10), "2743a6339c9dad611dfaa1a195c3df89", "01bb18d824fea080b0db0ce727b9fcf5");
        a.a.b.a.c_2.b_2.a_2 builder = a.a.b.a.c_2.b_2.a(configuration.b);
        builder.a(configuration.c);
        builder.a(_openCallback);
        return configuration.a.a(builder.a());
    }
}
