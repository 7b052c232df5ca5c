/*
 * Stand-in for Unity Ads monetization (com.unity3d), which is not served here: only the members
 * this app calls. It loads nothing: no placement is ever ready, initialize answers through the
 * listener (posted to the main looper) that the placements have no fill, and nothing is shown.
 */
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

/** Show events of an ad; every method does nothing unless overridden. */
public class ShowAdListenerAdapter {
    public void onAdStarted(String placementId) {
    }

    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
    }
}
