/*
 * Stand-in for the Vungle SDK 6.3 (com.vungle.warren), which is not served here: only the members
 * this app calls. It loads nothing: init succeeds, every load or play answers no fill through the
 * callback, posted to the main looper, and nothing is shown.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the SDK; no placement ever has an ad here. */
public class Vungle {
    private static boolean initialized;

    public static void init(String appId, Context context, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Always false here; the SDK gives true once the placement has loaded an ad.
     */
    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(placementId, new Throwable("No fill")));
    }

    public static void playAd(final String placementId, AdConfig settings, final PlayAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(placementId, new Throwable("No fill")));
    }

    public static VungleNativeAd getNativeAd(String placementId, PlayAdCallback callback) {
        return null;
    }
}
