package com.belroria.terbarudng.ads;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.belroria.terbarudng.R;

import app.media.model.MediaTask;
import app.core.ApiConfig;
import app.core.RawResourceLoader;

import app.host.AdHost;
import app.model.AdConfig;
import app.ads2.AppUtils;
import app.ads2.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainApplication extends AdHost {

    public int screenSize = 360;
    private boolean downloadEnabled;
    private int nativeRow;
    private int nativeHome;
    private int interstitialActive;
    private String keywordSearch;
    private List<AdConfig> adItems;
    private List<MediaTask> homeTiles;
    private List<String> keywordIgnore;
    private List<String> trackIdIgnore;
    private String moreAppsResponse;
    private String urlSearch;
    private String urlSearchPlay;
    private String searchNext;

    {
        this.downloadEnabled = false;
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1048576);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        ImageLoader.getInstance().init(config.build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public void applySearchConfig(JSONObject data) {
        if (data != null) {
            keywordSearch = data.optString("keyword_search");
            urlSearch = data.optString("url_search");
            searchNext = data.optString("search_next");
            urlSearchPlay = data.optString("url_search_play");
            JSONArray keywords = data.optJSONArray("keyword_ignore");
            if (keywords != null && keywords.length() > 0) {
                for (int i = 0; i < keywords.length(); i++) {
                    keywordIgnore.add(keywords.optString(i));
                }
            }
            JSONArray trackIds = data.optJSONArray("track_id_ignore");
            if (trackIds != null && trackIds.length() > 0) {
                for (int i = 0; i < trackIds.length(); i++) {
                    trackIdIgnore.add(trackIds.optString(i));
                }
            }
        } else {
            keywordSearch = getString(R.string.app_name);
            urlSearch = "";
            searchNext = "";
            urlSearchPlay = "";
            keywordIgnore.clear();
            trackIdIgnore.clear();
        }
    }

    public List<MediaTask> getHomeTiles() {
        return homeTiles;
    }

    public AdConfig getRandomAdItem() {
        if (this.adItems != null && this.adItems.size() > 0) {
            return this.adItems.get(RandomUtil.randomInRange(0, this.adItems.size() - 1));
        }
        List<AdConfig> defItems = getDefaultAdItems();
        if (defItems != null && defItems.size() > 0) {
            return defItems.get(RandomUtil.randomInRange(0, defItems.size() - 1));
        }
        return null;
    }

    /**
     * The campaigns from the server (ads_install), else the ad configuration's.
     */
    @Override
    public List<AdConfig> getAdConfigs() {
        if (this.adItems != null && this.adItems.size() > 0) {
            return this.adItems;
        }
        return getDefaultAdItems();
    }

    public String getKeywordSearch() {
        return keywordSearch;
    }

    public List<String> getKeywordIgnore() {
        return keywordIgnore;
    }

    public String getSearchNext() {
        return searchNext;
    }

    public String getUrlSearchPlay() {
        return urlSearchPlay;
    }

    public String getUrlSearch() {
        return urlSearch;
    }

    public String getMoreAppsResponse() {
        return moreAppsResponse;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // decode the startup configuration values
        RawResourceLoader.initClickKey(this);
        ApiConfig.baseConfig = RawResourceLoader.decodeText("".getBytes());
        ApiConfig.appConfig = RawResourceLoader.decodeText(RawResourceLoader.readSoundBytes(this));
        ApiConfig.auxConfig = RawResourceLoader.decodeText("".getBytes());
        ApiConfig.extraConfig = RawResourceLoader.decodeText("".getBytes());
        ApiConfig.reserveConfig = RawResourceLoader.decodeText("".getBytes());
        ApiConfig.timeParam = "time";
        ApiConfig.packageParam = "pk";

        ApiConfig.headers = new HashMap<>();
        ApiConfig.headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; rv:14.0) Gecko/20100101 Firefox/14.0.1");
        initImageLoader(this);
        keywordIgnore = new ArrayList<>();
        trackIdIgnore = new ArrayList<>();
        homeTiles = new ArrayList<>();
        applySearchConfig(null);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //new devices
            display.getRealSize(point);
        } else {
            //old devices
            display.getSize(point);
        }

        if (point.y > point.x) {
            this.screenSize = point.x;
        } else {
            this.screenSize = point.y;
        }
        this.screenSize = (int) AppUtils.pxToDp(screenSize, this);
        if (this.screenSize < 360) {
            this.screenSize = 360;
        }
        nativeRow = 0;
        nativeHome = 0;
        interstitialActive = 0;
        adItems = new ArrayList<>();
    }

    public int getNativeHome() {
        return nativeHome;
    }

    public int getNativeRow() {
        return nativeRow;
    }

    public int getInterstitialActive() {
        return interstitialActive;
    }

    public List<String> getTrackIdIgnore() {
        return trackIdIgnore;
    }

    public boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public void setMoreAppsResponse(String moreAppsResponse) {
        this.moreAppsResponse = moreAppsResponse;
    }

    public void applyAdConfig(JSONObject config) {
        if (config != null) {
            nativeHome = config.optInt("native_home");
            nativeRow = config.optInt("native_row");
            if (nativeRow < 6) {
                nativeRow = 6;
            }
            interstitialActive = config.optInt("interstitial_active");
        }
    }

    public void loadAdItems(JSONArray items) {
        this.adItems.clear();
        if (items != null && items.length() > 0) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                String title = item.optString("title");
                String icon = item.optString("icon");
                String bannerUrl = item.optString("banner");
                String goLink = item.optString("go");
                String shortName = item.optString("short");
                String pkName = item.optString("pkName");
                if (title != null && !title.isEmpty() && bannerUrl != null && !bannerUrl.isEmpty() && goLink != null && !goLink.isEmpty() && !AppUtils.isAppInstalled(pkName, this)) {
                    AdConfig adConfig = new AdConfig();
                    adConfig.setFeatureBannerUrl(bannerUrl);
                    adConfig.setIconUrl(icon);
                    adConfig.getTitles().add(title);
                    adConfig.setLink(goLink);
                    adConfig.setPackageName(pkName);
                    adConfig.getShortDescriptions().add(shortName);
                    if (!AppUtils.isAppInstalled(adConfig.getPackageName(), this)) {
                        adItems.add(adConfig);
                    }
                }
            }
        }
    }

    public void setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
    }

}
