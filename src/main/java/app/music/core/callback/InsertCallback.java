package app.music.core.callback;

/**
 * Told when a single insert or save has finished.
 */
public interface InsertCallback {
    /**
     * No id or result comes back; only the end is reported.
     */
    void onDone();
}
