/*
 * Toggles the share dialog's audio between playing and paused on each click and swaps the button
 * icon to match; until the player reports prepared, a click only shows the play icon.
 */
package app.dialog;

import android.view.View;

import com.belroria.terbarudng.R;

class PlayPauseClickListener implements View.OnClickListener {

    private final ShareDialog owner;

    PlayPauseClickListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        if (owner.prepared) {
            if (owner.mediaPlayer.isPlaying()) {
                owner.playButton.setImageResource(R.drawable.play);
                owner.mediaPlayer.pause();
            } else {
                owner.playButton.setImageResource(R.drawable.pause);
                owner.mediaPlayer.start();
            }
        } else {
            owner.playButton.setImageResource(R.drawable.play);
        }
    }
}
