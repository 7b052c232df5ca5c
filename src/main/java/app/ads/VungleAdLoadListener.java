/*
 * Passes Vungle load success and failure to the ad listener. This happens only for the
 * rewarded-video placement and only when a listener is set; other placements are ignored.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;

class VungleAdLoadListener implements LoadAdCallback {
    final AdManager manager;

    VungleAdLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoad(String placementId) {
        if(placementId != null) {
            if(placementId.equals(manager.settings.getVungleRewardedVideo()) && manager.adListener != null) {
                manager.adListener.onAdAvailable();
            }
        }
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        if(placementId != null) {
            if(placementId.equals(manager.settings.getVungleRewardedVideo()) && manager.adListener != null) {
                manager.adListener.onAdFailed();
            }
        }
    }
}
