package app.media.common.player;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Told by the player when its state or the track's length changes and when a track ends.
 */
public abstract class PlaybackListener {

    public abstract void onPlaybackStateChanged(PlaybackStateCompat state);

    /**
     * Optional hooks with empty bodies; only state changes must be handled.
     */
    public void onDurationChanged(long duration) {
    }

    public void onCompletion() {
    }
}
