/*
 * Sets the like button from a lookup result: a found item means liked, and a null result means not
 * liked.
 */
package com.belroria.terbarudng.ui;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class LikedStateCallback implements ItemListener {
    final LikeStateListener listener;

    LikedStateCallback(LikeStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(MediaMetaData meta) {
        if (meta != null) {
            listener.activity.likeButton.setLiked(true);
        } else {
            listener.activity.likeButton.setLiked(false);
        }
    }
}
