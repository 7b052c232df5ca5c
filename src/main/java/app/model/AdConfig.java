package app.model;

import app.ads2.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One own campaign (an app to promote): its titles and short descriptions (one is picked at
 * random), icon, banners, button text, package, html, link and rating.
 */
public class AdConfig {
    private List<String> idList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private String appId;
    private String rewardedId;
    private String interstitialId;
    private String nativeId;
    private String bannerId;
    private String signature;
    private String videoId;
    private float rate;

    /** The titles. */
    public List<String> getIdList() {
        return idList;
    }

    /** The short descriptions. */
    public List<String> getUrlList() {
        return urlList;
    }

    /** A title picked at random, or "" when there is none. */
    public String randomId() {
        return idList.isEmpty() ? "" : idList.get(RandomUtil.randomInRange(0, idList.size() - 1));
    }

    /** A short description picked at random, or "" when there is none. */
    public String randomUrl() {
        return urlList.isEmpty() ? "" : urlList.get(RandomUtil.randomInRange(0, urlList.size() - 1));
    }

    /** The icon URL. */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** The large banner URL. */
    public void setRewardedId(String rewardedId) {
        this.rewardedId = rewardedId;
    }

    /** The feature banner URL. */
    public String getInterstitialId() {
        return interstitialId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    /** The action button text. */
    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    /** The package name of the promoted app. */
    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    /** The html of the campaign. */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** The link that opens the promoted app's page. */
    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
