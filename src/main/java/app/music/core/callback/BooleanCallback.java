package app.music.core.callback;

/**
 * Told whether a background task did its work.
 */
public interface BooleanCallback {
    /**
     * The delete tasks pass true whatever the delete did.
     */
    void onResult(boolean value);
}
