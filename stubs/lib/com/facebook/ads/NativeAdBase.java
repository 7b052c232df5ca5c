/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which is not served here: only the
 * members this app calls. It loads nothing: every load answers no fill through the listener,
 * posted to the main looper, and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** What native ads and native banners share; it never loads, so it has no content. */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    /**
     * The context and placement ID are ignored.
     */
    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** Marks which part of the ad a view shows. */
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        /**
         * Leaves the view untagged, unlike the SDK.
         */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }
}
