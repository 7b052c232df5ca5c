/*
 * Refreshes the share dialog's time text while audio is playing and reposts itself every 500 ms on
 * the dialog's handler, looping until dismiss() removes it.
 */
package app.dialog;

import app.ads2.AppUtils;

class ProgressUpdater implements Runnable {

    private final ShareDialog owner;

    ProgressUpdater(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mediaPlayer.isPlaying()) {
            owner.timeText.setText(AppUtils.formatDuration(owner.mediaPlayer.getCurrentPosition()) + " | " + AppUtils.formatDuration(owner.mediaPlayer.getDuration()));
        }
        owner.handler.postDelayed(this, 500);
    }
}
