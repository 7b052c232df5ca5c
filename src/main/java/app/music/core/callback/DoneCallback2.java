package app.music.core.callback;

/**
 * Told when a single insert or save has finished.
 */
public interface DoneCallback2 {
    void onDone();
}
