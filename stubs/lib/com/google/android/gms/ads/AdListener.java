/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads), which is not served here:
 * only the members this app calls. It loads nothing: every load answers no fill
 * (ERROR_CODE_NO_FILL) through the listener, posted to the main looper, and nothing is shown.
 */
package com.google.android.gms.ads;

/** Load and show events of an ad; every method does nothing unless overridden. */
public abstract class AdListener {
    /**
     * There is no onAdOpened or onAdClicked here, unlike the library.
     */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
