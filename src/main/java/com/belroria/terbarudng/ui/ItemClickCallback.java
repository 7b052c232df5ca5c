/*
 * When the subscription delivers its children, asks the player service to play the item at the
 * handler's index through a custom action carrying an INDEX extra. It then opens the player
 * screen.
 */
package com.belroria.terbarudng.ui;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

class ItemClickCallback extends MediaBrowserCompat.SubscriptionCallback {
    final ItemClickHandler handler;

    ItemClickCallback(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);

        final Bundle args = new Bundle();
        args.putInt("INDEX", handler.index);

        handler.activity.mediaBrowser.getTransportControls().sendCustomAction("com.belroria.terbarudng.services.ACTION_ITEM_CLICK", args);

        // Runs only after the action has been sent.
        handler.activity.openPlayer();
    }
}
