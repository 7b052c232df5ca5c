/*
 * Reports rewarded Unity playback to UnityAdManager's listener. A completed view counts as
 * completed, while a skipped or errored one reports the ad as available again. Either way,
 * initializeMonetization then prepares the next rewarded ad; with no listener, nothing is done.
 */
package app.ads;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

class UnityRewardedListener extends ShowAdListenerAdapter {
    final UnityAdManager manager;

    UnityRewardedListener(UnityAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
        super.onAdFinished(placementId, finishState);

        if(manager.listener != null) {
            if (finishState == UnityAds.FinishState.COMPLETED)
                manager.listener.onAdCompleted();
            else
                manager.listener.onAdAvailable();

            manager.initializeMonetization();
        }
    }

    @Override
    public void onAdStarted(String placementId) {
        super.onAdStarted(placementId);

        if(manager.listener != null)
            manager.listener.start();
    }
}
