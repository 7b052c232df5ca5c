/*
 * Relays Vungle load results to the interstitial manager, but only for the interstitial placement.
 * A load offers Vungle as the ready source, and an error moves the queue on.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;

class InterstitialLoadListener implements LoadAdCallback {
    final InterstitialAdManager manager;

    InterstitialLoadListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoad(String placementId) {
        if(placementId != null
        && placementId.equals(manager.settings.getVungleInstertial()))
            manager.onVungleLoaded();
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        if(placementId != null && placementId.equals(manager.settings.getVungleInstertial()))
            manager.advanceQueue();
    }
}
