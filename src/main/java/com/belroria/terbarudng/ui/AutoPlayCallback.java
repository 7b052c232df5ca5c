/*
 * Starts playback once a media browser subscription delivers its children, unless the controller
 * already reports playing or buffering. A null playback state counts as stopped, so play is sent.
 */
package com.belroria.terbarudng.ui;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

class AutoPlayCallback extends MediaBrowserCompat.SubscriptionCallback {
    final PlayCallback callback;

    AutoPlayCallback(PlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);

        if(callback.activity.mediaBrowser.getMediaController().getPlaybackState() == null ||
                (callback.activity.mediaBrowser.getMediaController().getPlaybackState().getState()
                        != PlaybackStateCompat.STATE_PLAYING
                        && callback.activity.mediaBrowser.getMediaController().getPlaybackState().getState() !=
                        PlaybackStateCompat.STATE_BUFFERING)) {
            // Buffering is grouped with playing, so a track that is still loading is not sent play
            // again.
            callback.activity.mediaBrowser.getTransportControls().play();
        }
    }
}
