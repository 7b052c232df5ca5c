/*
 * Resets the owning share dialog's play button to the play icon once the media player reaches the
 * end of the audio.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.belroria.terbarudng.R;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    private final ShareDialog owner;

    CompletionListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.playButton.setImageResource(R.drawable.play);
    }
}
