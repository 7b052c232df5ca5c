/*
 * Stand-in for Unity Ads monetization (com.unity3d), which is not served here: only the members
 * this app calls. It loads nothing: no placement is ever ready, initialize answers through the
 * listener (posted to the main looper) that the placements have no fill, and nothing is shown.
 */
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Entry point of Unity monetization; no placement is ever ready here. */
public class UnityMonetization {
    // The placements of the game's configuration
    private static final String[] PLACEMENTS = {"video", "rewardedVideo"};

    public static boolean isReady(String placementId) {
        return false;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new PlacementContent();
    }

    public static void initialize(Activity activity, String gameId,
                                  final IUnityMonetizationListener listener, boolean testMode) {
        // Ignores gameId and testMode and reports no fill only for the two fixed placements.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String placement : PLACEMENTS) {
                listener.onPlacementContentStateChange(placement, new PlacementContent(),
                        PlacementContentState.WAITING, PlacementContentState.NO_FILL);
            }
        });
    }

    /** The state of a placement. */
    public enum PlacementContentState {
        READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL
    }
}
