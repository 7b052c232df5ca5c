/*
 * Stand-in for Unity Ads monetization (com.unity3d), which is not served here: only the members
 * this app calls. It loads nothing: no placement is ever ready, initialize answers through the
 * listener (posted to the main looper) that the placements have no fill, and nothing is shown.
 */
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Content that is a showable ad (never made here, as nothing loads). */
public class ShowAdPlacementContent extends PlacementContent {
    /**
     * Shows nothing and never calls the listener.
     */
    public void show(Activity activity, ShowAdListenerAdapter listener) {
    }
}
