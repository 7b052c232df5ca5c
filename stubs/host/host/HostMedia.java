package host;

import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for a part of the Android host that Robolectric lacks: the system's media session
 * service. On a device, a MediaController's transport controls travel through the system to the
 * app's MediaSession, and the session's metadata and playback state travel back to every
 * controller. Robolectric's own controller shadow keeps its state apart from the session, so these
 * shadows join the two in-process. Registered for every test and the launcher in
 * robolectric.properties.
 */
public class HostMedia {
    static final List<MediaSession> sessions = new ArrayList<>();
    static final List<MediaController> controllers = new ArrayList<>();

    static MediaSession sessionOf(MediaSession.Token token) {
        for (MediaSession s : sessions) if (s.getSessionToken().equals(token)) return s;
        return null;
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject MediaSession real;

        @Implementation
        protected void __constructor__(android.content.Context context, String tag) {
            super.__constructor__(context, tag);
            sessions.add(real);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            Shadow.directlyOn(real, MediaSession.class, "setMetadata", ReflectionHelpers.ClassParameter.from(MediaMetadata.class, metadata));
            for (MediaController c : new ArrayList<>(controllers)) {
                if (c.getSessionToken().equals(real.getSessionToken())) {
                    ShadowMediaController sc = Shadow.extract(c);
                    sc.setMetadata(metadata);
                    sc.executeOnMetadataChanged(metadata);
                }
            }
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            Shadow.directlyOn(real, MediaSession.class, "setPlaybackState", ReflectionHelpers.ClassParameter.from(PlaybackState.class, state));
            for (MediaController c : new ArrayList<>(controllers)) {
                if (c.getSessionToken().equals(real.getSessionToken())) {
                    ShadowMediaController sc = Shadow.extract(c);
                    sc.setPlaybackState(state);
                    sc.executeOnPlaybackStateChanged(state);
                }
            }
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject MediaController real;

        @Implementation
        protected void __constructor__(android.content.Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            // As the system's, a new controller starts with the session's current metadata.
            MediaSession session = sessionOf(token);
            if (session != null) setMetadata(session.getController().getMetadata());
            controllers.add(real);
        }

        /**
         * As the system's, a media button (as MediaButtonReceiver sends) reaches the session through
         * its own media button dispatch, with this app as the calling controller.
         */
        @Implementation
        protected boolean dispatchMediaButtonEvent(android.view.KeyEvent event) {
            MediaSession session = sessionOf(real.getSessionToken());
            if (session == null) return true;
            Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event);
            MediaSessionManager.RemoteUserInfo caller = new MediaSessionManager.RemoteUserInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
            ReflectionHelpers.callInstanceMethod(session, "dispatchMediaButton",
                    ReflectionHelpers.ClassParameter.from(MediaSessionManager.RemoteUserInfo.class, caller),
                    ReflectionHelpers.ClassParameter.from(Intent.class, button));
            return true;
        }
    }

    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Controls {
        @RealObject Object real;

        private void dispatch(final String method, final Class<?>[] types, final Object... args) {
            MediaController owner = ReflectionHelpers.getField(real, "this$0");
            MediaSession session = sessionOf(owner.getSessionToken());
            if (session == null) return;
            Object handler = ReflectionHelpers.getField(session, "mCallback");
            if (handler == null) return;
            final MediaSession.Callback callback = ReflectionHelpers.getField(handler, "mCallback");
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    MediaSession.Callback.class.getMethod(method, types).invoke(callback, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }

        @Implementation protected void play() { dispatch("onPlay", new Class<?>[0]); }
        @Implementation protected void pause() { dispatch("onPause", new Class<?>[0]); }
        @Implementation protected void stop() { dispatch("onStop", new Class<?>[0]); }
        @Implementation protected void prepare() { dispatch("onPrepare", new Class<?>[0]); }
        @Implementation protected void skipToNext() { dispatch("onSkipToNext", new Class<?>[0]); }
        @Implementation protected void skipToPrevious() { dispatch("onSkipToPrevious", new Class<?>[0]); }
        @Implementation protected void seekTo(long pos) { dispatch("onSeekTo", new Class<?>[]{long.class}, pos); }
        @Implementation protected void sendCustomAction(String action, Bundle args) {
            dispatch("onCustomAction", new Class<?>[]{String.class, Bundle.class}, action, args);
        }
    }
}
