package app.media.common.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import com.belroria.terbarudng.R;

/**
 * Builds the player's notification: title, artist and cover of the current song, with previous,
 * play or pause and next buttons that reach the media session as media button events.
 */
public class NotificationHelper {

    /**
     * Changing the id creates a new channel; user settings of the old one do not carry over.
     */
    private static final String CHANNEL_ID = "music_playback";

    private final Service service;
    private final NotificationManager manager;

    public NotificationHelper(Service service) {
        this.service = service;
        manager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on older versions the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public NotificationManager getManager() {
        return manager;
    }

    public Notification buildNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
                                          MediaSessionCompat.Token token) {
        // Every state other than PLAYING shows the Play button.
        boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        Intent open = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID);
        builder.setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setSmallIcon(playing ? R.drawable.play : R.drawable.pause)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_STOP))
                .addAction(R.drawable.ic_arrow_left, "Previous",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? R.drawable.pause : R.drawable.play, playing ? "Pause" : "Play",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY_PAUSE))
                .addAction(R.drawable.ic_right_36, "Next",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new MediaStyle().setMediaSession(token).setShowActionsInCompactView(0, 1, 2));
        // The launch intent is null when the app has no launcher activity; the notification then
        // opens nothing when tapped.
        if (open != null) {
            // Newer Android versions require a mutability flag on PendingIntents; FLAG_IMMUTABLE
            // meets that.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        Bitmap art = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ART);
        if (art != null) {
            builder.setLargeIcon(art);
        }
        return builder.build();
    }

    public void release() {
        // cancelAll removes every notification of this app, not only the player's.
        manager.cancelAll();
    }
}
