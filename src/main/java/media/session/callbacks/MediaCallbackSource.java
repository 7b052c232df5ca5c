package media.session.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of a media browser service. It keeps the session's controller while connected, hands the
 * controller's metadata and playback state on to every registered callback, and subscribes to the
 * service's root, waiting for the connection when there is none yet.
 */
public class MediaCallbackSource {

    /**
     * One change, handed to each registered callback in turn.
     */
    interface MediaCallbackListener {
        void deliver(MediaControllerCompat.Callback callback);
    }

    private final Context context;
    private final MediaBrowserCompat mediaBrowser;
    private final CallbackTarget callbackTarget = new CallbackTarget();
    private final List<MediaControllerCompat.Callback> callbacks = new ArrayList<>();
    /**
     * Subscriptions asked for before the controller exists wait here; onConnected sends them once
     * the session token gives a controller.
     */
    private final List<MediaBrowserCompat.SubscriptionCallback> pending = new ArrayList<>();
    /**
     * Null before onConnected succeeds and again after disconnect. subscribe and registerCallback
     * read null as "not connected yet".
     */
    private MediaControllerCompat mediaController;

    public MediaCallbackSource(Context context, Class<? extends MediaBrowserServiceCompat> serviceClass) {
        this.context = context;
        mediaBrowser = new MediaBrowserCompat(context, new ComponentName(context, serviceClass),
                new ConnectionCallback(), null);
    }

    /**
     * Called once the controller is ready; the screens override it.
     */
    protected void onConnected(MediaControllerCompat mediaController) {
    }

    public void connect() {
        mediaBrowser.connect();
    }

    /**
     * Unregisters from the controller before dropping it, so callbackTarget stops forwarding
     * changes. Every registered callback then gets the same NullPlaybackCallback delivery as when
     * the session is destroyed.
     */
    public void disconnect() {
        if (mediaController != null) {
            mediaController.unregisterCallback(callbackTarget);
            mediaController = null;
        }
        mediaBrowser.disconnect();
        forEach(new NullPlaybackCallback(this));
    }

    /**
     * Subscribes the callback to the root, so the service loads its children again; before the
     * connection it waits until connected.
     */
    public void subscribe(MediaBrowserCompat.SubscriptionCallback callback) {
        if (mediaController == null) {
            pending.add(callback);
            return;
        }
        // Unsubscribing first drops any earlier callback on the root, so the service loads the
        // children again and only this callback receives them.
        String root = mediaBrowser.getRoot();
        mediaBrowser.unsubscribe(root);
        mediaBrowser.subscribe(root, callback);
    }

    /**
     * A callback that registers while connected gets the current metadata and playback state at
     * once, so it does not wait for the next change.
     */
    public void registerCallback(MediaControllerCompat.Callback callback) {
        callbacks.add(callback);
        if (mediaController != null) {
            callback.onMetadataChanged(mediaController.getMetadata());
            callback.onPlaybackStateChanged(mediaController.getPlaybackState());
        }
    }

    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    /**
     * Valid only while connected; mediaController is null before onConnected and after disconnect.
     */
    public MediaControllerCompat.TransportControls getTransportControls() {
        return mediaController.getTransportControls();
    }

    private void forEach(MediaCallbackListener listener) {
        // Iterates over a copy, so a callback that registers another during delivery does not
        // break the loop. A callback added that way gets nothing this round.
        for (MediaControllerCompat.Callback callback : new ArrayList<>(callbacks)) {
            listener.deliver(callback);
        }
    }

    private class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        @Override
        public void onConnected() {
            try {
                mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
            } catch (RemoteException e) {
                e.printStackTrace();
                return;
            }
            // Registers before pushing the current values, so callbacks start from the session's
            // state and no change in between is lost.
            mediaController.registerCallback(callbackTarget);
            callbackTarget.onMetadataChanged(mediaController.getMetadata());
            callbackTarget.onPlaybackStateChanged(mediaController.getPlaybackState());
            // The subclass hook runs before the waiting subscriptions are sent.
            MediaCallbackSource.this.onConnected(mediaController);
            // The list is copied and cleared before the loop. Each subscribe now sees a controller
            // and goes straight through, and the loop never runs over the list that subscribe adds
            // to.
            List<MediaBrowserCompat.SubscriptionCallback> waiting = new ArrayList<>(pending);
            pending.clear();
            for (MediaBrowserCompat.SubscriptionCallback callback : waiting) {
                subscribe(callback);
            }
        }
    }

    /**
     * Receives the controller's changes and passes them on to the registered callbacks.
     */
    class CallbackTarget extends MediaControllerCompat.Callback {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            forEach(new MetadataCallback(this, metadata));
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            forEach(new PlaybackStateCallback(this, state));
        }

        @Override
        public void onSessionDestroyed() {
            forEach(new NullPlaybackCallback(MediaCallbackSource.this));
        }
    }
}
