/*
 * Waits for the music connection's subscription to deliver children, then sends the init-queue
 * custom action with an empty bundle through the outer activity's media browser, so the action
 * follows a loaded browse result.
 */
package com.belroria.terbarudng.ui;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

class InitQueueCallback extends MediaBrowserCompat.SubscriptionCallback {

    final BasePlayerActivity.MusicServiceConnection connection;

    InitQueueCallback(BasePlayerActivity.MusicServiceConnection connection) {
        this.connection = connection;
    }

    @Override

    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);
        connection.activity.mediaBrowser.getTransportControls().sendCustomAction("com.belroria.terbarudng.services.ACTION_INIT_QUEUE", new Bundle());
    }
}
