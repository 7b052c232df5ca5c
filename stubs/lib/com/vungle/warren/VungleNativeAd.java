/*
 * Stand-in for the Vungle SDK 6.3 (com.vungle.warren), which is not served here: only the members
 * this app calls. It loads nothing: init succeeds, every load or play answers no fill through the
 * callback, posted to the main looper, and nothing is shown.
 */
package com.vungle.warren;

import android.view.View;

/** A native (in-feed) ad (never made here, as nothing loads). */
public interface VungleNativeAd {
    View renderNativeView();

    void finishDisplayingAd();
}
