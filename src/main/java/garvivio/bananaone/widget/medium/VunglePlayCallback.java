package garvivio.bananaone.widget.medium;

import com.vungle.warren.PlayAdCallback;

/**
 * Ignores all playback events. It exists because getNativeAd requires a play callback.
 */
class VunglePlayCallback implements PlayAdCallback {
    final VungleNativeAdView owner;

    VunglePlayCallback(VungleNativeAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdStart(String s) {}

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {}

    @Override
    public void onError(String s, Throwable throwable) {}
}
