/*
 * A lazily created singleton over the SharedPreferences file funk_pref, with typed getters and
 * setters for playback state, alarm times, cached page and game data, and an ad counter. Each
 * named accessor goes through the generic get and put helpers, which give fixed defaults for
 * missing keys and write each value with a synchronous commit.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("funk_pref", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // The first Context passed in opens the file; later calls reuse that instance and ignore
        // their argument.
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Shares its key with getCurrentSong; a setter and its getter must use identical key strings,
     * or reads fall back to the default.
     */
    public void setCurrentSong(int pos) {
        putInt("Key_CurSonge", pos);
    }

    public void setSleepTimeEnabled(boolean enabled) {
        putBoolean("SleepTimeEnable", enabled);
    }

    public String getGameData() {
        return getString("key_game_data");
    }

    public void setGameData(String data) {
        putString("key_game_data", data);
    }

    public String getPage() {
        return getString("Key_PAGE");
    }

    public void setPage(String page) {
        putString("Key_PAGE", page);
    }

    public void setPlayedInQueue(String playedInQueue) {
        putString("Key_PlayedInQueue", playedInQueue);
    }

    public long getTimePosition() {
        return getLong("Key_TimePos");
    }

    public boolean isFirstLaunch() {
        return getBoolean("ISFIRSTED");
    }

    public boolean isShuffle() {
        return getBoolean("KEY_SHUFFLE");
    }

    public int getCurrentSong() {
        return getInt("Key_CurSonge");
    }

    public int getAlarmTime() {
        return getInt("CUR_TIME_ALARM") ;
    }

    public void setRepeatMode(int selectedIndex) {
        putInt("KEY_REPEAT", selectedIndex);
    }

    public String getLocConfig() {
        return getString("LocConfig");
    }

    public void setVisualizerType(int type) {
        putInt("Key_VisualizerType", type);
    }

    public int getRepeatMode() {
        return getInt("KEY_REPEAT");
    }

    public int getStartAlarmTime() {
        return getInt("START_TIME_ALARM");
    }

    public void setShuffle(boolean isShuffle) {
        putBoolean("KEY_SHUFFLE", isShuffle);
    }

    public void setAlarmTime(int alarmTime) {
        putInt("CUR_TIME_ALARM", alarmTime);
    }


    /**
     * A missing key reads as an empty string, so an unset value looks the same as a stored empty
     * one.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void setStartAlarmTime(int startTime) {
        putInt("START_TIME_ALARM" , startTime);
    }

    public void setLocConfig(String config) {
        putString("LocConfig", config);
    }

    public void setNativeCount(int count) {
        putInt("Key_CountNative", count);
    }

    /**
     * A missing int reads as -1, so an unset current song, repeat mode, alarm time or native count
     * returns -1.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    /**
     * Returns a boxed Long built from the primitive default 0, so an unset time position reads as
     * 0.
     */
    public Long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public int getNativeCount() {
        return getInt("Key_CountNative");
    }

    public void setTimePosition(long pos) {
        putLong("Key_TimePos", pos);
    }

    public void setFirstLaunched(boolean on) {
        putBoolean("ISFIRSTED", on);
    }

    /**
     * Each call opens a new editor and commits it on the calling thread before returning, so every
     * setter call is a separate write.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The Boolean is unboxed when passed to editor.putBoolean, so a null value throws
     * NullPointerException.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Unset booleans read false, so isFirstLaunch and isShuffle return false before anything has
     * been stored.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
