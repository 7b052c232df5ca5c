/*
 * Relays the SDK's init result to a VungleNativeAdView: success hands over to showIfReady, and an
 * error clears the ad container and reports failure. Auto-cache notices are ignored.
 */
package garvivio.bananaone.widget.medium;

import com.vungle.warren.InitCallback;

class VungleInitCallback implements InitCallback {
    final VungleNativeAdView owner;

    VungleInitCallback(VungleNativeAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.showIfReady();
    }

    @Override
    public void onError(Throwable throwable) {
        owner.adContainer.removeAllViews();
        if (owner.callback!= null) owner.callback.onFailure();
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {

    }
}
