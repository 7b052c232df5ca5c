/*
 * Adds the item returned by a media lookup to favourites, through the view model of the activity
 * held by the like-button listener.
 */
package com.belroria.terbarudng.ui;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class AddFavoriteCallback implements ItemListener {

    final LikeButtonListener listener;

    AddFavoriteCallback(LikeButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(MediaMetaData meta) {
        listener.activity.mediaMetaViewModel.addFavourite(meta);
    }
}
