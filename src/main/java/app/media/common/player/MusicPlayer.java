package app.media.common.player;

import app.media.model.MediaMetaData;

/**
 * What the music service asks of a player: play an item, pause, stop, seek, and report where it is.
 */
public interface MusicPlayer {

    void play(MediaMetaData item);

    void pause();

    void stop();

    void seekTo(long position);

    /**
     * PlayerEngine reports both in milliseconds, and 0 until a track is prepared.
     */
    long getPosition();

    long getDuration();
}
