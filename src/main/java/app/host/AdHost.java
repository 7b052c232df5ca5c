package app.host;

import android.app.Application;
import android.content.Intent;

import app.ads.InterstitialAdManager;
import app.ads2.AppUtils;
import app.ads2.RandomUtil;
import app.model.AdConfig;
import app.payload.CampaignParser;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base of the ad side: it runs the interstitial waterfall (InterstitialAdManager) and
 * shows an own campaign when the waterfall ends on the campaign list.
 */
public class AdHost extends Application {
    private InterstitialAdManager interstitialManager;
    private AdCallback callback;
    /**
     * PromoActivity sets this back to false when it closes.
     */
    private boolean adShowing;
    // The campaign PromoActivity shows
    AdConfig promo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created at start-up so the waterfall exists before any request, and loading begins at
        // once.
        interstitialManager = InterstitialAdManager.getInstance(this, null);
        reloadAds();
    }

    /**
     * Shows the ready interstitial; with none ready, callback hears false at once and the next one
     * is looked for.
     */
    public void showInterstitial(AdCallback callback) {
        // Kept so the screen that shows the ad can report the end through getCallback.
        this.callback = callback;
        interstitialManager.showInterstitial(callback);
    }

    /**
     * As showInterstitial, but only once the cooldown since the last ad has passed.
     */
    public void showAd(AdCallback callback) {
        this.callback = callback;
        interstitialManager.requestAd(callback);
    }

    /**
     * Starts looking for the next interstitial.
     */
    public void reloadAds() {
        interstitialManager.refillQueue();
    }

    /**
     * Shows one own campaign, picked at random, full screen; closing it tells callback true.
     */
    public void playNativeAds(AdCallback callback) {
        this.callback = callback;
        List<AdConfig> campaigns = AppUtils.getFilteredCampaigns(this);
        // The filtered list must not be empty; get on an empty list throws.
        promo = campaigns.get(RandomUtil.randomInRange(0, campaigns.size() - 1));
        // NEW_TASK is required because this starts from the Application context.
        startActivity(new Intent(this, PromoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The own campaigns of the ad configuration; empty when there are none.
     */
    public List<AdConfig> getDefaultAdItems() {
        try {
            return CampaignParser.parseCampaigns(this);
        } catch (JSONException e) {
            // Malformed JSON ends the same way as having no campaigns: an empty list.
            return new ArrayList<>();
        }
    }

    /**
     * The own campaigns this host offers; the app's subclass gives its server's.
     */
    public List<AdConfig> getAdConfigs() {
        // Subclasses override this; getFilteredCampaigns reads the campaigns through it.
        return getDefaultAdItems();
    }

    public InterstitialAdManager getInterstitialManager() {
        return interstitialManager;
    }

    /**
     * The callback of the last ad request.
     */
    public AdCallback getCallback() {
        return callback;
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    public void setAdShowing(boolean adShowing) {
        this.adShowing = adShowing;
    }

    /**
     * Told when an ad request ends: true after an ad was shown, false when none was.
     */
    public interface AdCallback {
        void onComplete(boolean success);
    }
}
