/*
 * Delivers one metadata value, fixed at construction, to each MediaControllerCompat.Callback
 * passed to deliver. It does this by calling onMetadataChanged with that same object.
 */
package media.session.callbacks;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;

class MetadataCallback implements MediaCallbackSource.MediaCallbackListener {

    final MediaCallbackSource.CallbackTarget target;
    final MediaMetadataCompat metadata;

    MetadataCallback(MediaCallbackSource.CallbackTarget target, MediaMetadataCompat metadata) {
        this.target = target;
        this.metadata = metadata;
    }

    @Override
    public void deliver(MediaControllerCompat.Callback callback) {
        // The same metadata instance goes to every callback.
        callback.onMetadataChanged(metadata);
    }
}
