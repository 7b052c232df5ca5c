/*
 * Ends a Unity interstitial show for the host whatever the finish state. The ad is marked as no
 * longer showing, the host callback gets true and the host reloads ads; start events add nothing.
 */
package app.ads;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

class UnityInterstitialListener extends ShowAdListenerAdapter {
    final UnityAdManager manager;

    UnityInterstitialListener(UnityAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
        super.onAdFinished(placementId, finishState);

        if(manager.application != null) {
            manager.application.setAdShowing(false);
            if(manager.application.getCallback() != null)
                manager.application.getCallback().onComplete(true);

            manager.application.reloadAds();
        }
    }

    @Override
    public void onAdStarted(String placementId) {
        super.onAdStarted(placementId);
    }
}
