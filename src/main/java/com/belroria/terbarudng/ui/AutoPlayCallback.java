package com.belroria.terbarudng.ui;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/**
 * Starts playback once children load, unless the session is already playing or buffering.
 */
class AutoPlayCallback extends MediaBrowserCompat.SubscriptionCallback {
    final PlayCallback holder;

    AutoPlayCallback(PlayCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        super.onChildrenLoaded(parentId, children);

        // A null playback state counts as not playing, so playback starts then too.
        if(holder.activity.mediaBrowser.getMediaController().getPlaybackState() == null ||
                (holder.activity.mediaBrowser.getMediaController().getPlaybackState().getState()
                        != PlaybackStateCompat.STATE_PLAYING
                        && holder.activity.mediaBrowser.getMediaController().getPlaybackState().getState() !=
                        PlaybackStateCompat.STATE_BUFFERING)) {
            holder.activity.mediaBrowser.getTransportControls().play();
        }
    }
}
