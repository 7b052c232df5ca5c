/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which is not served here: only the
 * members this app calls. It loads nothing: every load answers no fill through the listener,
 * posted to the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; it never loads, so it is never shown. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * The context and placement ID are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
