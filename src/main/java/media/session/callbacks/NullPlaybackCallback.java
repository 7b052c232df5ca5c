/*
 * Reports a missing playback state: deliver calls onPlaybackStateChanged with null on any callback
 * it is given.
 */
package media.session.callbacks;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

class NullPlaybackCallback implements MediaCallbackSource.MediaCallbackListener {
    final MediaCallbackSource callbackSource;

    NullPlaybackCallback(MediaCallbackSource callbackSource) {
        this.callbackSource = callbackSource;
    }

    @Override
    public void deliver(MediaControllerCompat.Callback callback) {
        // Receivers must accept null here as the playback state.
        callback.onPlaybackStateChanged((PlaybackStateCompat) null);
    }

}
