/*
 * Stand-in for Unity Ads monetization (com.unity3d), which is not served here: only the members
 * this app calls. It loads nothing: no placement is ever ready, initialize answers through the
 * listener (posted to the main looper) that the placements have no fill, and nothing is shown.
 */
package com.unity3d.ads;

/** Unity Ads constants. */
public class UnityAds {
    /** How a shown ad ended. */
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
