/*
 * Holds back a custom action until a subscription delivers children, then sends the stored action
 * name and extras through the activity's transport controls. BasePlayerActivity uses it so that
 * its actions are sent only after a browse load.
 */
package com.belroria.terbarudng.ui;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

class SendActionCallback extends MediaBrowserCompat.SubscriptionCallback {

    final Bundle extras;
    final BasePlayerActivity activity;
    final String action;

    SendActionCallback(BasePlayerActivity activity, String action, Bundle extras) {
        this.activity = activity;
        this.action = action;
        this.extras = extras;
    }


    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);

        activity.mediaBrowser.getTransportControls().sendCustomAction(action, extras);
    }
}
