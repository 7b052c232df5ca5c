package app.media.common.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import app.media.model.MediaMetaData;

/**
 * MusicPlayer on android.media.MediaPlayer. Playing the item that is already loaded resumes it;
 * another item is loaded from its path first. Every change is reported as a PlaybackStateCompat.
 */
public class PlayerEngine implements MusicPlayer, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

    private final Context context;
    private final PlaybackListener listener;
    private MediaPlayer mediaPlayer;
    private String loadedPath;
    private boolean prepared;
    private int state = PlaybackStateCompat.STATE_NONE;

    public PlayerEngine(Context context, PlaybackListener listener) {
        // Keeps the application context so the engine holds no Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void play(MediaMetaData item) {
        // Resumes only for the same path once prepared; a null path, a different path or a player
        // still preparing loads again.
        if (mediaPlayer != null && prepared && item.getPath() != null && item.getPath().equals(loadedPath)) {
            mediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }
        // release clears loadedPath, so the new path is stored after it.
        release();
        loadedPath = item.getPath();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Listeners are set before prepareAsync so that onPrepared and onError cannot be missed.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(loadedPath));
            mediaPlayer.prepareAsync();
            // Stays BUFFERING until onPrepared; until then prepared is false, so pause and seek do
            // nothing.
            setState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (Exception e) {
            // A bad path or URI ends in ERROR with no player left.
            e.printStackTrace();
            release();
            setState(PlaybackStateCompat.STATE_ERROR);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The duration is reported before playback starts.
        listener.onDurationChanged(mp.getDuration());
        mp.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion shows as PAUSED with the player kept prepared; playing the same item again
        // starts it from the beginning.
        setState(PlaybackStateCompat.STATE_PAUSED);
        listener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        setState(PlaybackStateCompat.STATE_ERROR);
        // Returning true marks the error handled, so MediaPlayer does not call onCompletion after
        // it.
        return true;
    }

    @Override
    public void pause() {
        // Pausing while not playing changes nothing and reports nothing.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        release();
        setState(PlaybackStateCompat.STATE_STOPPED);
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null && prepared) {
            // The int cast holds for any position below about 24 days.
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // The same state is sent again so listeners get the position after the seek.
        setState(state);
    }

    @Override
    public long getPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even without a player, so the next play always loads again.
        prepared = false;
        loadedPath = null;
    }

    private void setState(int newState) {
        state = newState;
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_STOP
                | (state == PlaybackStateCompat.STATE_PLAYING ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        builder.setActions(actions);
        // Position plus a timestamp at speed 1.0 lets clients extrapolate progress.
        builder.setState(state, getPosition(), 1.0f, SystemClock.elapsedRealtime());
        listener.onPlaybackStateChanged(builder.build());
    }
}
