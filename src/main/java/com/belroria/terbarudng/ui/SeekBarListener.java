/*
 * Lets the user seek in the player. The activity's seeking flag stays true while a drag is in
 * progress, and on release playback is started if needed and moved to the bar's position.
 */
package com.belroria.terbarudng.ui;

import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MusicPlayerActivity activity;

    SeekBarListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlaybackStateCompat stateCompat = activity.mediaBrowser.getMediaController().getPlaybackState();
        // Play is sent before seekTo when there is no state or the state is anything but playing,
        // for example paused.
        if (stateCompat == null || stateCompat.getState() != PlaybackStateCompat.STATE_PLAYING) {
            activity.mediaBrowser.getTransportControls().play();
        }

        activity.mediaBrowser.getTransportControls().seekTo(seekBar.getProgress());
        activity.seeking = false;
    }
}
