/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which is not served here: only the
 * members this app calls. It loads nothing: every load answers no fill through the listener,
 * posted to the main looper, and nothing is shown.
 */
package com.facebook.ads;

/** Events of an interstitial. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
