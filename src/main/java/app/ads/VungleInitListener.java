package app.ads;

import com.vungle.warren.InitCallback;

class VungleInitListener implements InitCallback {
    final AdManager manager;

    VungleInitListener(AdManager manager) {
        this.manager = manager;
    }

    /**
     * After init succeeds, the interstitial is loaded; if init fails, the queue moves on.
     */
    @Override
    public void onSuccess() {
        manager.loadInterstitial();
    }

    @Override
    public void onError(Throwable throwable) {
        manager.host.getInterstitialManager().onAdFinished();
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {

    }
}
