/*
 * Play callback passed to Vungle.getNativeAd. It ignores start, end and error events, so playback
 * outcomes never reach the owner view or its ResultCallback.
 */
package garvivio.bananaone.widget.medium;

import com.vungle.warren.PlayAdCallback;

class VunglePlayCallback implements PlayAdCallback {
    final VungleNativeAdView owner;

    VunglePlayCallback(VungleNativeAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdStart(String placementId) {}

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {}

    @Override
    public void onError(String placementId, Throwable throwable) {}
}
