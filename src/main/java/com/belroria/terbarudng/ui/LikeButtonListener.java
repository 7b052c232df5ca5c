/*
 * Turns like-button toggles on the player into favourite changes for the current item id, and does
 * nothing while that id is null or empty.
 */
package com.belroria.terbarudng.ui;

import com.like.LikeButton;
import com.like.OnLikeListener;

class LikeButtonListener implements OnLikeListener {

    final MusicPlayerActivity activity;


    LikeButtonListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void liked(LikeButton likeButton) {
        if (activity.currentItemId == null || activity.currentItemId.isEmpty())
            return;

        // A like looks the item up so that AddFavoriteCallback can add it; the delayed runnable is
        // then removed and posted again, so quick repeated likes restart the timeoutMillis wait.
        activity.mediaMetaViewModel.findMedia(activity.currentItemId, new AddFavoriteCallback(this));

        activity.handler.removeCallbacks(activity.delayedRunnable);
        activity.handler.postDelayed(activity.delayedRunnable, activity.timeoutMillis);

    }

    @Override
    public void unLiked(LikeButton likeButton) {
        if (activity.currentItemId == null || activity.currentItemId.isEmpty())
            return;
        activity.mediaMetaViewModel.deleteFavourite(activity.currentItemId, null);

    }


}
