/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which is not served here: only the
 * members this app calls. It loads nothing: every load answers no fill through the listener,
 * posted to the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark of a native ad. */
public class AdChoicesView extends View {
    /**
     * Ignores the ad and the flag and draws nothing, unlike the SDK's AdChoices mark.
     */
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
