/*
 * Handles the end of Vungle playback by placement. For the rewarded placement, the listener learns
 * whether the view completed or was skipped, and the SDK is re-initialized to prepare the next ad.
 * For the interstitial placement, the host stops showing the ad, its callback gets true and ads
 * are reloaded.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;

class VunglePlayAdListener implements PlayAdCallback {
    final AdManager manager;

    VunglePlayAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        if(placementId != null) {
            if(placementId.equals(manager.settings.getVungleRewardedVideo())) {
                if(manager.adListener != null){
                    if(completed) {
                        manager.adListener.onAdCompleted();
                    }
                    else {
                        manager.adListener.onAdSkipped();
                    }
                }

                manager.initialize();
            } else if(placementId.equals(manager.settings.getVungleInstertial())) {
                manager.host.setAdShowing(false);

                if(manager.host != null) {
                    if(manager.host.getCallback() != null)
                        manager.host.getCallback().onComplete(true);

                    manager.host.reloadAds();
                }
            }
        }
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        // A play error on the rewarded placement is reported as a skip and does not re-initialize.
        // On the interstitial placement, an error ends the show just as a normal end does.
        if(placementId != null) {
            if (placementId.equals(manager.settings.getVungleRewardedVideo())) {
                if(manager.adListener != null){
                    manager.adListener.onAdSkipped();
                }

            } else if(placementId.equals(manager.settings.getVungleInstertial())) {
                manager.host.setAdShowing(false);

                if(manager.host != null) {
                    if(manager.host.getCallback() != null)
                        manager.host.getCallback().onComplete(true);

                    manager.host.reloadAds();
                }
            }
        }
    }
}
