/*
 * Declares the abstract database type with five getters for access objects, and gives out one
 * shared instance per process through getInstance. That instance is built on the first call under
 * double-checked locking on the class object.
 */
package com.belroria.terbarudng.data.room;

import android.content.Context;

import com.belroria.terbarudng.data.dao.CategoryAccess;
import com.belroria.terbarudng.data.dao.FavoriteSongAccess;
import com.belroria.terbarudng.data.dao.QueueAccess;
import com.belroria.terbarudng.data.dao.RecentSongAccess;
import com.belroria.terbarudng.data.dao.SongAccess;

import d.u.e_2;

public abstract class SongRoomDataBase extends e_2 {

    /**
     * Volatile, so a thread that skips the lock in getInstance never sees a half-assigned
     * reference. The field stays null until the first getInstance call.
     */
    private static volatile SongRoomDataBase instance = null;

    public abstract SongAccess SongDao();

    private static final String DB_NAME = "song_db";

    public abstract FavoriteSongAccess FavoriteSongDao();

    public abstract QueueAccess QueueDao();

    public abstract RecentSongAccess RecentSongDao();

    public abstract CategoryAccess CategoryDao();

    public static SongRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (SongRoomDataBase.class) {
                if (instance == null) {
                    // The application context is passed instead of the caller's context, so the
                    // shared instance does not keep the first caller's context.
                    e_2.a builder = d.u.d_2.a(context.getApplicationContext(), SongRoomDataBase.class, DB_NAME);
                    builder.c();
                    instance = (SongRoomDataBase) builder.b();
                }
            }
        }
        return instance;
    }
}
