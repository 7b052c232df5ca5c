/*
 * Stand-in for Unity Ads monetization (com.unity3d), which is not served here: only the members
 * this app calls. It loads nothing: no placement is ever ready, initialize answers through the
 * listener (posted to the main looper) that the placements have no fill, and nothing is shown.
 */
package com.unity3d.services.monetization;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Placement and services events. */
public interface IUnityMonetizationListener {
    void onPlacementContentReady(String placementId, PlacementContent placementContent);

    void onPlacementContentStateChange(String placementId, PlacementContent placementContent,
                                       UnityMonetization.PlacementContentState previousState,
                                       UnityMonetization.PlacementContentState newState);

    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
