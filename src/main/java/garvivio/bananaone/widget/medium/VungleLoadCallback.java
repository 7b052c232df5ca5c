/*
 * Relays ad-load results for a VungleNativeAdView. A successful load reports success and then
 * renders the ad. An error clears the container and hides the view before it reports failure.
 */
package garvivio.bananaone.widget.medium;

import android.view.View;

import com.vungle.warren.LoadAdCallback;

class VungleLoadCallback implements LoadAdCallback {
    final VungleNativeAdView owner;

    VungleLoadCallback(VungleNativeAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoad(String placementId) {
        // call ok
        if (owner.callback != null) owner.callback.onSuccess();
        // Rendering happens after success has been reported, so the callback is told of success
        // before the native view is added.
        owner.renderNativeAd();
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        owner.adContainer.removeAllViews();
        owner.setVisibility(View.GONE);
        // call fail
        if (owner.callback != null) owner.callback.onFailure();
    }
}
