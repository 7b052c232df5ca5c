/*
 * Stand-in for Unity Ads monetization (com.unity3d), which is not served here: only the members
 * this app calls. It loads nothing: no placement is ever ready, initialize answers through the
 * listener (posted to the main looper) that the placements have no fill, and nothing is shown.
 */
package com.unity3d.services.monetization.placementcontent.core;

/** The content of a placement; here always "NO_FILL". */
public class PlacementContent {
    public String getType() {
        return "NO_FILL";
    }
}
