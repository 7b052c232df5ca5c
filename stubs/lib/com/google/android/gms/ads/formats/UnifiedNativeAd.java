/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads), which is not served here:
 * only the members this app calls. It loads nothing: every load answers no fill
 * (ERROR_CODE_NO_FILL) through the listener, posted to the main looper, and nothing is shown.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/** A loaded native ad (never made here, as nothing loads). */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract VideoController getVideoController();

    /** Called when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
