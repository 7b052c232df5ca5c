/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads), which is not served here:
 * only the members this app calls. It loads nothing: every load answers no fill
 * (ERROR_CODE_NO_FILL) through the listener, posted to the main looper, and nothing is shown.
 */
package com.google.android.gms.ads;

/** Controls the video of a native ad. */
public class VideoController {
    /**
     * The callbacks are dropped, so onVideoEnd never fires.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Video events; every method does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
