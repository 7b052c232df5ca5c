/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads), which is not served here:
 * only the members this app calls. It loads nothing: every load answers no fill
 * (ERROR_CODE_NO_FILL) through the listener, posted to the main looper, and nothing is shown.
 */
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
