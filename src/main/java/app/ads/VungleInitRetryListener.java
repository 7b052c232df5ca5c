/*
 * After Vungle initializes, shows the rewarded ad; if initialization fails, the ad listener hears
 * of the failure.
 */
package app.ads;

import com.vungle.warren.InitCallback;

class VungleInitRetryListener implements InitCallback {
    final AdManager manager;

    VungleInitRetryListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        manager.showRewarded();
    }

    @Override
    public void onError(Throwable exception) {
        if(manager.adListener != null)
            manager.adListener.onAdFailed();
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {

    }
}
