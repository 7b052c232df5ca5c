package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {
    private static AdPrefs instance;
    private SharedPreferences prefs;

    private AdPrefs(Context context) {
        prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
    }

    public static AdPrefs getInstance(Context context) {
        if (instance == null) instance = new AdPrefs(context);
        return instance;
    }

    public int getInstore() {
        return readInt("Key_Instore");
    }

    public long getLastAdsInAppTime() {
        return readLong("LastAdsInAppTime");
    }

    public long getLastInitTime() {
        return readLong("LastInitTime");
    }

    public long getLastNotiTime() {
        return readLong("Key_LastNotiTime");
    }

    public long getLastTimeShowAds() {
        return readLong("LAST_TIME_SHOW_ADS");
    }

    public int getOwnerNativeEnable() {
        return readInt("KEY_OwnerNativeEnable");
    }

    public int getOwnerInterstitialEnable() {
        return readInt("KEY_OwnerinterstitialEnable");
    }

    public String getReferer() {
        return readString("Referer");
    }

    public String getSign() {
        return readString("key_Sign");
    }

    public String getToopMax() {
        return readString("TOOP_MAX");
    }

    public int getTimeRefresh() {
        return readInt("Key_TimeRefresh_a");
    }

    public int getUnityShow() {
        return readInt("Unity_SHOW");
    }

    public String getUnityIdFull() {
        return readString("Unity_ID_FULL");
    }

    public int getUpdateImportant() {
        return readInt("update_important");
    }

    public int getVersionCode() {
        return readInt("Key_VersionCode");
    }

    public int getVungleShow() {
        return readInt("Vungle_SHOW");
    }

    public String getVungleIdFull() {
        return readString("Vungle_ID_FULL");
    }

    public String getVungleInstertial() {
        return readString("Save_VungleInstertial");
    }

    public String getVungleIdNative() {
        return readString("Vungle_ID_NATIVE");
    }

    public String getVungleRewardedVideo() {
        return readString("Save_VungleRewardedVideo");
    }

    public boolean isHideAss() {
        return readBoolean("Key_HideAss");
    }

    public boolean isInitDone() {
        return readBoolean("Key_Init_done");
    }

    public int getCountOutType(int type) {
        return readInt("CountOut_TYPE_" + type);
    }

    public int getInAmongType(int type) {
        return readInt("InAmong_type+" + type);
    }

    public int getOutAmongType(int type) {
        return readInt("OUT_AMONG_TYPE_" + type);
    }

    public String getDeviceId() {
        return readString("device_id");
    }

    public void setDeviceId(String deviceId) {
        saveString("device_id", deviceId);
    }

    public void setTimeFirstShow(int timeFirstShow) {
        saveInt("key_TimeFirstShow", timeFirstShow);
    }

    public int getDurationTime() {
        return readInt("DURATION_TIME");
    }

    public void setDurationNotification(int durationNotification) {
        saveInt("key_DurationNotification", durationNotification);
    }

    public void setDurationTime(int durationTime) {
        saveInt("DURATION_TIME", durationTime);
    }

    public String getFbIdFullVideo() {
        return readString("FB_ID_FULL_VIDEO");
    }

    public String getFbIdBanner() {
        return readString("FB_ID_Banner");
    }

    public String getFbIdNativeExit() {
        return readString("FB_ID_NATIVE_exit");
    }

    public String getFbIdNative() {
        return readString("FB_ID_NATIVE");
    }

    public void setInstore(int instore) {
        saveInt("Key_Instore", instore);
    }

    public int getGgShow() {
        return readInt("GG_SHOW");
    }

    public void setGgIdRewarded(String ggIdRewarded) {
        saveString("GG_ID_REWARDED", ggIdRewarded);
    }

    public void setMarketGoUpdate(String url) {
        saveString("market_go_update", url);
    }

    public void setGameDataHeader(String header) {
        saveString("key_game_data_header", header);
    }

    public void setReferer(String referer) {
        saveString("Referer", referer);
    }

    public void setUpdateImportant(int updateImportant) {
        saveInt("update_important", updateImportant);
    }

    public void setVersionCode(int versionCode) {
        saveInt("Key_VersionCode", versionCode);
    }

    public String getGameDataHeader() {
        return readString("key_game_data_header");
    }

    public long getInAppEnable() {
        return readLong("Key_InAppEnable");
    }

    public String getInforte() {
        return readString("Key_Inforte");
    }

    public boolean isInstallSuccess() {
        return readBoolean("INSTALL_SUCCESS");
    }

    public void setVungleRewardedVideo(String vungleRewardedVideo) {
        saveString("Save_VungleRewardedVideo", vungleRewardedVideo);
    }

    public void setCountOutType(int type, int countOutType) {
        saveInt("CountOut_TYPE_" + type, countOutType);
    }

    public void setInAmongType(int type, int inAmongType) {
        saveInt("InAmong_type+" + type, inAmongType);
    }

    public void setOutAmongType(int type, int outAmongType) {
        saveInt("OUT_AMONG_TYPE_" + type, outAmongType);
    }

    public int getRewardedAmongType(int type) {
        return readInt("REWARDED_AMONG_TYPE_" + type);
    }

    public long getDudeAppEnable() {
        return readLong("Key_DudeAppEnable");
    }

    public int getDurationNotification() {
        return readInt("key_DurationNotification");
    }

    public void setDeltaTimeInApp(int deltaTimeInApp) {
        saveInt("DeltaTimeInApp", deltaTimeInApp);
    }

    public void setFbIdBanner(String fbIdBanner) {
        saveString("FB_ID_Banner", fbIdBanner);
    }

    public String getFbIdFull() {
        return readString("FB_ID_FULL");
    }

    public void setFbIdNative(String fbIdNative) {
        saveString("FB_ID_NATIVE", fbIdNative);
    }

    public void setFbWithoutVideoEnable(int fbWithoutVideoEnable) {
        saveInt("FB_FBWithoutVideoEnable", fbWithoutVideoEnable);
    }

    public void setGgShow(int ggShow) {
        saveInt("GG_SHOW", ggShow);
    }

    public void setGgIdFullVideo(String ggIdFullVideo) {
        saveString("GG_ID_FULL_VIDEO", ggIdFullVideo);
    }

    public int getFbWithoutVideoEnable() {
        return readInt("FB_FBWithoutVideoEnable");
    }

    public void setGgIdNative(String ggIdNative) {
        saveString("GG_ID_Native", ggIdNative);
    }

    public String getGgIdFull() {
        return readString("GG_ID_FULL");
    }

    public String getGgIdFullVideo() {
        return readString("GG_ID_FULL_VIDEO");
    }

    public void setTimeRefresh(int timeRefresh) {
        saveInt("Key_TimeRefresh_a", timeRefresh);
    }

    public String getGgIdNative() {
        return readString("GG_ID_Native");
    }

    public void setSign(String sign) {
        saveString("key_Sign", sign);
    }

    public String getMarketGoUpdate() {
        return readString("market_go_update");
    }

    public void setUnityIdFull(String unityIdFull) {
        saveString("Unity_ID_FULL", unityIdFull);
    }

    public void setVungleIdFull(String vungleIdFull) {
        saveString("Vungle_ID_FULL", vungleIdFull);
    }

    public void setVungleInstertial(String vungleInstertial) {
        saveString("Save_VungleInstertial", vungleInstertial);
    }

    public void setVungleIdNative(String vungleIdNative) {
        saveString("Vungle_ID_NATIVE", vungleIdNative);
    }

    public void setInAppEnable(long inAppEnable) {
        saveLong("Key_InAppEnable", inAppEnable);
    }

    public void setLastAdsInAppTime(long lastAdsInAppTime) {
        saveLong("LastAdsInAppTime", lastAdsInAppTime);
    }

    public int getDeltaTimeInApp() {
        return readInt("DeltaTimeInApp");
    }

    public void setRewardedAmongType(int type, int rewardedAmongType) {
        saveInt("REWARDED_AMONG_TYPE_" + type, rewardedAmongType);
    }

    public void setLastTimeShowAds(long lastTimeShowAds) {
        saveLong("LAST_TIME_SHOW_ADS", lastTimeShowAds);
    }

    public void setFbIdFull(String fbIdFull) {
        saveString("FB_ID_FULL", fbIdFull);
    }

    public void setFbIdFullVideo(String fbIdFullVideo) {
        saveString("FB_ID_FULL_VIDEO", fbIdFullVideo);
    }

    public int getFbShow() {
        return readInt("FB_SHOW");
    }

    public void setFbIdNativeExit(String fbIdNativeExit) {
        saveString("FB_ID_NATIVE_exit", fbIdNativeExit);
    }

    public void setFbShow(int fbShow) {
        saveInt("FB_SHOW", fbShow);
    }

    public void setFbIdRewarded(String fbIdRewarded) {
        saveString("FB_ID_REWARDED", fbIdRewarded);
    }

    public void setGgIdFull(String ggIdFull) {
        saveString("GG_ID_FULL", ggIdFull);
    }

    public void setFbWithoutVideoEnableBackup(int fbWithoutVideoEnableBackup) {
        saveInt("FB_FBWithoutVideoEnableBackup", fbWithoutVideoEnableBackup);
    }

    public void setGgIdNativeExit(String ggIdNativeExit) {
        saveString("GG_ID_Native_exit", ggIdNativeExit);
    }

    public void setOwnerHtml5Enable(int ownerHtml5Enable) {
        saveInt("KEY_OwnerHtml5Enable", ownerHtml5Enable);
    }

    public void setOwnerNativeEnable(int ownerNativeEnable) {
        saveInt("KEY_OwnerNativeEnable", ownerNativeEnable);
    }

    public void setOwnerInterstitialEnable(int ownerInterstitialEnable) {
        saveInt("KEY_OwnerinterstitialEnable", ownerInterstitialEnable);
    }

    public String getGgIdNativeExit() {
        return readString("GG_ID_Native_exit");
    }

    public void setUnityShow(int unityShow) {
        saveInt("Unity_SHOW", unityShow);
    }

    public int getFbWithoutVideoEnableBackup() {
        return readInt("FB_FBWithoutVideoEnableBackup");
    }

    public void setToopMax(String toopMax) {
        saveString("TOOP_MAX", toopMax);
    }

    public void setVungleShow(int vungleShow) {
        saveInt("Vungle_SHOW", vungleShow);
    }

    public void setHideAss(boolean hideAss) {
        saveBoolean("Key_HideAss", hideAss);
    }

    public int getDelayFirstNotifiShow() {
        return readInt("key_DelayFirtNotifiShow");
    }

    public int getTimeFirstShow() {
        return readInt("key_TimeFirstShow");
    }

    public void setLastInitTime(long lastInitTime) {
        saveLong("LastInitTime", lastInitTime);
    }

    public void setAppsForApp(String appsForApp) {
        saveString("KEY_AppsForApp", appsForApp);
    }

    public void setDelayFirstNotifiShow(int delayFirstNotifiShow) {
        saveInt("key_DelayFirtNotifiShow", delayFirstNotifiShow);
    }

    public void setDudeAppEnable(long dudeAppEnable) {
        saveLong("Key_DudeAppEnable", dudeAppEnable);
    }

    public void setInitDone(boolean initDone) {
        saveBoolean("Key_Init_done", initDone);
    }

    public void setInstallSuccess(boolean installSuccess) {
        saveBoolean("INSTALL_SUCCESS", installSuccess);
    }

    public String readString(String key) {
        return prefs.getString(key, "");
    }

    public void setLastNotiTime(long lastNotiTime) {
        saveLong("Key_LastNotiTime", lastNotiTime);
    }

    public int getCountInType(int type) {
        return readInt("CountInType_" + type);
    }

    public int readInt(String key) {
        return prefs.getInt(key, -1);
    }

    public Long readLong(String key) {
        return prefs.getLong(key, 0);
    }

    public void setCountInType(int type, int countInType) {
        saveInt("CountInType_" + type, countInType);
    }

    public String getAppsForApp() {
        return readString("KEY_AppsForApp");
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void saveLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean readBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Own ads are on unless the hide flag is set.
     */
    public boolean isAdsEnabled() {
        return !isHideAss();
    }

    /**
     * How often the native Vungle ad may start the SDK; def when never set.
     */
    public int getRetryCount(int def) {
        return prefs.getInt("Vungle_RETRY_COUNT", def);
    }

    /**
     * The link of the rate button; "" when never set.
     */
    public String getRateUrl() {
        return readString("rate_url");
    }
}
