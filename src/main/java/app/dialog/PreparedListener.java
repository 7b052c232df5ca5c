/*
 * Marks the share dialog's player as prepared, which lets the play button act, and shows the
 * current position and total duration as "position | duration".
 */
package app.dialog;

import android.media.MediaPlayer;

import app.ads2.AppUtils;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    private final ShareDialog owner;

    PreparedListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.prepared = true;
        owner.timeText.setText(AppUtils.formatDuration(owner.mediaPlayer.getCurrentPosition()) + " | " + AppUtils.formatDuration(owner.mediaPlayer.getDuration()));
    }
}
