/*
 * Refreshes every row of the PlaylistAdapter, reached through PlaylistSubscriber, once the media
 * browser delivers the subscribed children; the children are only passed on to the base class.
 */
package com.belroria.terbarudng.ui.list;

import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

class PlaylistLoadCallback extends MediaBrowserCompat.SubscriptionCallback {
    final PlaylistSubscriber callback;

    PlaylistLoadCallback(PlaylistSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);
        callback.adapter.notifyDataSetChanged();
    }
}
