/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which is not served here: only the
 * members this app calls. It loads nothing: every load answers no fill through the listener,
 * posted to the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the icon of a native ad. */
public class AdIconView extends View {
    /**
     * Draws nothing, unlike the SDK, which shows the ad's icon.
     */
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
