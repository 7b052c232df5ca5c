/*
 * Chooses, loads and shows interstitials from Facebook, AdMob, Unity, Vungle or an in-app campaign
 * list. refillQueue takes a source order from RandomUtil.pickOrder, and processQueue tries its
 * head. A ready source sets state to its code and clears the queue; a disabled or failing source
 * calls advanceQueue to try the next; an exhausted queue leaves state at -1. Facebook, AdMob and
 * Vungle answer later through listener classes that write state, queue and callback directly.
 * requestAd enforces a cooldown in minutes, and showInterstitial counts the show and resets state
 * so the search can begin again.
 */
package app.ads;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.monetization.UnityMonetization;
import com.vungle.warren.Vungle;

import app.ads2.AdPrefs;
import app.ads2.AppUtils;
import app.ads2.RandomUtil;
import app.host.AdHost;
import app.model.AdConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InterstitialAdManager {
    /**
     * Made by the first getInstance call; later calls ignore their arguments.
     */
    private static InterstitialAdManager instance = null;

    AdPrefs settings;
    AdHost application;
    // source codes: 0 Facebook, 1 AdMob, 2 Unity, 3 Vungle, 4 campaign list
    List<Integer> queue = new ArrayList<Integer>();
    /**
     * -1 when no ad is ready, otherwise the queue code of the ready source.
     */
    int state = -1;
    /**
     * Latest host callback; the listeners call onComplete(true) on it when an ad closes.
     */
    AdHost.AdCallback callback;
    private List<AdConfig> pendingSources;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private InterstitialAd adMobInterstitial;
    private AdListener adMobListener = new AdMobListener(this);
    private InterstitialAdManager.InterstitialCallback callbacks;
    private InterstitialAdListener facebookListener = new FacebookInterstitialListener(this);
    private AdManager vungleManager;



    private InterstitialAdManager(AdHost application, InterstitialCallback callback) {
        this.application = application;
        this.callbacks = callback;
        settings = AdPrefs.getInstance(application);
        vungleManager = AdManager.getInstance(application);
        // Vungle load results come back through InterstitialLoadListener.
        vungleManager.setLoadCallback(new InterstitialLoadListener(this));
    }

    public static InterstitialAdManager getInstance(AdHost application, InterstitialCallback callback) {
        if (instance == null) {
            instance = new InterstitialAdManager(application, callback);
        }

        return instance;
    }

    /**
     * Drops the head, which is the source just tried, and tries the next. Example: after a
     * Facebook error, queue [0, 1, 4] becomes [1, 4] and AdMob loads. If nothing is left, state
     * becomes -1.
     */
    final void advanceQueue() {
        if(queue.size() > 0) {
            queue.remove(0);
            if(queue.size() > 0)
                processQueue();
            else
                state = -1;
        } else
            state = -1;
    }

    private boolean isUnityAdReady() {
        return UnityMonetization.isReady("video");
    }
    private boolean isVungleAdReady() {
        String id = settings.getVungleInstertial();

        // Without a placement id, Vungle counts as not ready.
        if (id == null || id.equals("")) {
            return false;
        } else {
            return Vungle.canPlayAd(id);
        }
    }

    public void skipToNext() {
        advanceQueue();
    }

    public void onAdFinished() {
        advanceQueue();
    }


    /**
     * Only accepted when the settings allow at least one Vungle ad; otherwise the search moves on.
     */
    public void onVungleLoaded() {
        if(settings.getInAmongType(3) > 0) {
            state = 3;
            queue.clear();
        } else
            advanceQueue();
    }
    public void onUnityLoaded() {
        if(settings.getInAmongType(2) > 0) {
            state = 2;
            queue.clear();
        }
    }

    /**
     * Runs only when in-app ads are enabled, no ad is ready and the queue is empty, so a search
     * under way is not restarted.
     */
    public void refillQueue() {
        if(settings.getInAppEnable() == 1 && !hasReadyAd()  && queue.size() == 0) {
            queue = RandomUtil.pickOrder(application);

            if(queue.size() > 0)
                processQueue();
            else
                state = -1;
        }
    }

    private void loadAdMobInterstitial(){
        String unitId = settings.getGgIdFull();

        // AdMob is skipped unless a unit id is set, settings allow AdMob ads, and the store and
        // show flags are both 1.
        if(unitId == null || unitId.equals("") || settings.getInAmongType(1) <= 0 || settings.getInstore() != 1 || settings.getGgShow() != 1) {
            advanceQueue();
            return;
        }

        // An already loaded ad is reused at once; a new request is answered later by
        // AdMobListener.
        if(adMobInterstitial == null || !adMobInterstitial.isLoaded()) {
            adMobInterstitial = new InterstitialAd(application);
            adMobInterstitial.setAdListener(adMobListener);
            adMobInterstitial.setAdUnitId(unitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);
        } else {
            state = 1;
            queue.clear();
        }
    }

    private void loadFacebookInterstitial() {
        String fbId = settings.getFbIdFull();

        if(fbId == null || fbId.equals("")  || settings.getInAmongType(0) <= 0 || settings.getInstore() != 1 || settings.getFbShow() != 1) {
            advanceQueue();
            return;
        }

        // Same reuse rule; FacebookInterstitialListener answers a new load.
        if(facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(application, fbId);
            facebookInterstitial.setAdListener(facebookListener);
            facebookInterstitial.loadAd();
        } else {
            state = 0;
            queue.clear();
        }
    }

    private void loadNativeAdList() {
        // Campaigns load synchronously, so the outcome is known at once.
        pendingSources = AppUtils.getFilteredCampaigns(application);

        if(pendingSources == null || pendingSources.size() == 0)
            advanceQueue();
        else {
            state = 4;
            queue.clear();
        }
    }

    /**
     * Stays silent while an ad is on screen, so the caller is not told false during a show.
     */
    private void notifyNotShown() {
        if(!application.isAdShowing() && callback != null)
            callback.onComplete(false);
    }

    /**
     * Acts on the head without removing it; the head leaves through advanceQueue or when a success
     * clears the queue. Codes outside 0 to 4 leave the queue untouched.
     */
    private void processQueue() {
        if(queue.size() > 0) {
            int source = queue.get(0);

            switch (source) {
                case 0:
                    loadFacebookInterstitial();
                    break;
                case 1:
                    loadAdMobInterstitial();
                    break;
                case 4:
                    loadNativeAdList();
                    break;
                case 3:
                    if(settings.getVungleShow() == 1) {
                        if (!isVungleAdReady()) {
                            vungleManager.prepare();
                        } else {
                            state = 3;
                            queue.clear();
                        }
                    }
                    else advanceQueue();
                    break;
                case 2:
                    if (settings.getUnityShow() == 1) {
                        // An unready Unity video ends the search without trying any later sources.
                        if (!isUnityAdReady()) {
                            queue.clear();
                            if (callbacks != null)
                                callbacks.onAdUnavailable();
                        } else {
                            state = 2;
                            queue.clear();
                        }
                    } else
                        advanceQueue();
                    break;

            }
        }
    }

    /**
     * Example: the last ad was 10 minutes ago and the cooldown is 15 minutes, so 10 < 15. Nothing
     * shows, a search starts and the callback gets false. Minutes are truncated, so 14 min 59 s
     * counts as 14.
     */
    public void requestAd(AdHost.AdCallback callback) {
        this.callback = callback;
        long lastTime = settings.getLastAdsInAppTime();
        Date date = new Date();
        int cooldown = settings.getDeltaTimeInApp();
        if(cooldown < 0) {
            cooldown = 0;
            settings.setDeltaTimeInApp(cooldown);
        }
        int elapsedMinutes = (int)((date.getTime() - lastTime) / 60 / 1000 );

        if(elapsedMinutes < cooldown) {
            refillQueue();
            notifyNotShown();
        } else {
            if(hasReadyAd()) {
                // Stored before showing, so the cooldown counts from this show.
                settings.setLastAdsInAppTime(date.getTime());
                showInterstitial(callback);
            } else {
                state = -1;
                refillQueue();
                notifyNotShown();
            }
        }
    }

    public void showInterstitial(AdHost.AdCallback callback) {
        this.callback = callback;

        if(hasReadyAd() && settings.getInAppEnable() == 1) {
            // hasReadyAd has confirmed that state is 0 to 4, so the show is counted for that
            // source. Each branch then resets state so one ad is not shown twice.
            int reqCount = settings.getCountInType(state);
            settings.setCountInType(state, reqCount+1);
            if(state == 0) {
                state = -1;
                if(facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                    application.setAdShowing(true);
                } else
                    notifyNotShown();
            } else if(state == 1) {
                state = -1;
                if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                    application.setAdShowing(true);
                } else
                    notifyNotShown();
            } else if(state == 2) {
                // Unity is not played here; the Unity callback is told the video is ready, leaving
                // playback to it.
                state = -1;
                if(isUnityAdReady()) {
                    application.setAdShowing(true);
                    if(callbacks != null)
                        callbacks.onAdReady();
                } else
                    notifyNotShown();
            } else if(state == 3) {
                state = -1;
                if (isVungleAdReady()) {
                    application.setAdShowing(true);
                    vungleManager.playAd();
                } else
                    notifyNotShown();
            } else if(state == 4) {
                state = -1;
                application.playNativeAds(callback);
                application.setAdShowing(true);
                // The campaign branch starts the next search at once; the network branches start
                // it from their close listeners.
                refillQueue();
            } else {
                state = -1;
                notifyNotShown();
                refillQueue();
            }
        } else {
            state = -1;
            refillQueue();
            notifyNotShown();
        }
    }

    public void destroyFacebookAd() {
        if(facebookInterstitial != null)
            facebookInterstitial.destroy();
    }

    /**
     * Checks that the chosen source is still loaded. Vungle and Unity also need a positive
     * allowance in settings, and state 4 needs a non-empty campaign list.
     */
    public boolean hasReadyAd() {
        boolean result = false;

        if(state >= 0 && settings.getInAppEnable() == 1) {
            if(state == 0) {
                result = facebookInterstitial != null && facebookInterstitial.isAdLoaded();
            }
            else if (state == 1) {
                result = adMobInterstitial != null && adMobInterstitial.isLoaded();
            }
            else if (state == 3 && (settings.getInAmongType(3) > 0))
                result = isVungleAdReady();
            else if (state == 2 && (settings.getInAmongType(2) > 0))
                result = isUnityAdReady();
            else if(state == 4 && pendingSources != null && pendingSources.size() > 0)
                result = true;
        }

        return result;
    }

    public interface InterstitialCallback {
        public void onAdReady();
        public void onAdUnavailable();
    }
}
