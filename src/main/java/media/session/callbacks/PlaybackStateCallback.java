/*
 * Delivers one PlaybackStateCompat, fixed at construction, to each MediaControllerCompat.Callback
 * passed to deliver through onPlaybackStateChanged.
 */
package media.session.callbacks;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

class PlaybackStateCallback implements MediaCallbackSource.MediaCallbackListener {

    final MediaCallbackSource.CallbackTarget target;
    final PlaybackStateCompat playbackState;

    PlaybackStateCallback(MediaCallbackSource.CallbackTarget target, PlaybackStateCompat playbackState) {
        this.target = target;
        this.playbackState = playbackState;
    }

    @Override
    public void deliver(MediaControllerCompat.Callback callback) {
        // Every callback receives the same state object stored in the constructor, even if the
        // playback state has since changed.
        callback.onPlaybackStateChanged(this.playbackState);
    }
}
