/*
 * Wraps Unity Monetization for two placements: "video" for interstitials and "rewardedVideo" for
 * rewarded ads. The single instance keeps the first activity it was given and uses that activity's
 * application as the host. initializeMonetization either reports an already ready rewarded ad or
 * initializes the SDK. UnityMonetizationListener then sends video readiness to the interstitial
 * manager and rewarded readiness to listener. showVideoAd plays the video with
 * UnityInterstitialListener, which reports back to the host.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import app.ads2.AdPrefs;
import app.host.AdHost;

import java.util.Date;

public class UnityAdManager {
    private static UnityAdManager instance = null;
    private static final String REWARDED_VIDEO_PLACEMENT = "rewardedVideo";
    private static final String VIDEO_PLACEMENT = "video";

    private Activity activity;
    private UnityMonetizationListener monetizationListener;
    private ShowAdListenerAdapter videoCallback;
    private ShowAdListenerAdapter rewardedCallback;
    /**
     * Receives rewarded-video events; while it is null, those events are dropped.
     */
    AdPlaybackCallbacks listener;
    private final boolean enabled = false;
    AdHost application;
    private AdPrefs settings;

    private UnityAdManager(Activity activity) {
        this.settings = AdPrefs.getInstance(activity);
        this.activity = activity;
        this.monetizationListener = new UnityMonetizationListener();
        // The application must implement AdHost, or this cast throws.
        application = (AdHost)this.activity.getApplication();

        videoCallback = new UnityInterstitialListener(this);
        rewardedCallback = new UnityRewardedListener(this);
    }

    public static UnityAdManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new UnityAdManager(activity);
        }

        return instance;
    }

    public boolean isVideoReady() {
        return UnityMonetization.isReady(VIDEO_PLACEMENT);
    }

    public void showVideoAd() {
        PlacementContent placementContent = UnityMonetization.getPlacementContent(VIDEO_PLACEMENT);
        // Only content of type SHOW_AD is shown. The show time becomes the last in-app ad time,
        // which requestAd's cooldown counts from.
        if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
            application.setAdShowing(true);
            AdPrefs.getInstance(activity).setLastAdsInAppTime(new Date().getTime());
            ((ShowAdPlacementContent)placementContent).show(activity, videoCallback);
        }
    }

    public void initializeMonetization() {
        String id = settings.getUnityIdFull();

        // Nothing happens without an id, or when settings allow neither Unity interstitials nor
        // rewarded ads.
        if(id.equals("")  || (settings.getInAmongType(2) <= 0  && settings.getRewardedAmongType(2) <= 0))
            return;
        else {
            // With both placements ready, only the rewarded side is reported; this branch does not
            // report the video's readiness.
            if (UnityMonetization.isReady(REWARDED_VIDEO_PLACEMENT) && UnityMonetization.isReady(VIDEO_PLACEMENT)) {
                if(settings.getRewardedAmongType(2) > 0 && listener != null)
                    listener.onAdAvailable();
            }
            else if ((UnityMonetization.isReady(VIDEO_PLACEMENT) == false && settings.getInAmongType(2)  > 0)
            || (UnityMonetization.isReady(REWARDED_VIDEO_PLACEMENT) == false && settings.getRewardedAmongType(2) > 0)) {
                // Reached when a placement that settings allow is not ready; readiness then
                // arrives through monetizationListener. Example: interstitial allowance 0,
                // rewarded allowance 2, video not ready, rewarded ready. The test above fails, and
                // the next branch reports the rewarded ad instead.
                UnityMonetization.initialize(activity, id, monetizationListener, false);
            }
            else if(UnityMonetization.isReady(REWARDED_VIDEO_PLACEMENT) && settings.getRewardedAmongType(2) > 0 && listener != null)
                listener.onAdAvailable();
        }
    }

    public class UnityMonetizationListener implements IUnityMonetizationListener {

        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

        }

        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
            if(placementId.equals(VIDEO_PLACEMENT)) {
                application.getInterstitialManager().onUnityLoaded();
            } else if(placementId.equals(REWARDED_VIDEO_PLACEMENT)) {
                if(listener != null)
                    listener.onAdAvailable();
            }
        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
            // An error fails the rewarded request and also moves the interstitial queue to its
            // next source.
            if(listener != null)
                listener.onAdFailed();
            if(application != null)
                application.getInterstitialManager().skipToNext();
        }
    }

    public interface AdPlaybackCallbacks {
        void onAdAvailable();
        void onAdFailed();
        void onAdCompleted();
        void start();
    }
}
