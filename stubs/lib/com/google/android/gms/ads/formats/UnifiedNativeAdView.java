/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads), which is not served here:
 * only the members this app calls. It loads nothing: every load answers no fill
 * (ERROR_CODE_NO_FILL) through the listener, posted to the main looper, and nothing is shown.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The root view of a native ad's layout. */
public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    /**
     * Binds nothing, and the setters here keep no view.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
