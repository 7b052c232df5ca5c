/*
 * Sets the like button from an item's metadata: a null item or a sound leaves it unliked and
 * disabled, and any other item enables it with the regular outline drawable.
 */
package com.belroria.terbarudng.ui;

import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;
import com.belroria.terbarudng.R;

class LikeStateListener implements ItemListener {

    final MusicPlayerActivity     activity;

    LikeStateListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MediaMetaData item) {
        if (item == null) {
            activity.likeButton.setLiked(false);
            activity.likeButton.setEnabled(false);
        } else if (item.isSound()) {
            activity.likeButton.setUnlikeDrawableRes(R.drawable.heart_outline_grey);
            activity.likeButton.setLiked(false);
            activity.likeButton.setEnabled(false);
        } else {
            activity.likeButton.setEnabled(true);
            activity.likeButton.setUnlikeDrawableRes(R.drawable.heart_outline);
            // The liked state is looked up separately by the current item id and applied by
            // LikedStateCallback.
            activity.mediaMetaViewModel.findFavourite(activity.currentItemId, new LikedStateCallback(this));
        }
    }

}
