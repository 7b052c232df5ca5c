package app.music.core.callback;

/**
 * Receives the lyrics of a song.
 */
public interface LyricsListener {
    /**
     * onError gives no cause, so every failure looks alike.
     */
    void onSuccess(String lyric);

    void onError();
}
