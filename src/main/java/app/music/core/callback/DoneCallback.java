package app.music.core.callback;

/**
 * Told when a background task has finished.
 */
public interface DoneCallback {
    /**
     * Carries no result; only the end of the task is reported.
     */
    void onDone();
}
