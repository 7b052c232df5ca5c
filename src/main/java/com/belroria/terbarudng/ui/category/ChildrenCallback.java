/*
 * Runs when the media browser delivers its children after a song deletion. It keeps the saved
 * playing index in step with the shortened song list.
 */
package com.belroria.terbarudng.ui.category;

import android.support.v4.media.MediaBrowserCompat;

import app.core.AppPreferences;

import java.util.List;

class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {
    final SubscribeAction owner;

    ChildrenCallback(SubscribeAction owner) {
        this.owner = owner;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);
        // check playing index
        final int playingIndex = AppPreferences.getInstance(owner.deleteCallback.confirmCallback.owner.fragment.activity).getCurrentSong();
        // Example: the playing index is 5 and the deleted position is 2, so the playing song has
        // moved to 4 and the index is lowered. If the playing song itself was deleted, playback
        // stops. A deletion after the playing index changes nothing.
        if (owner.deleteCallback.confirmCallback.owner.position < playingIndex) {
            // update playing index
            AppPreferences.getInstance(owner.deleteCallback.confirmCallback.owner.fragment.activity).setCurrentSong(playingIndex - 1);
        } else if (owner.deleteCallback.confirmCallback.owner.position == playingIndex) {
            owner.deleteCallback.confirmCallback.owner.fragment.activity.mediaBrowser.getTransportControls().stop();
        }
    }
}
