package app.callback;

/**
 * Told whether an ad or a download ended well.
 */
public interface ResultCallback {
    /**
     * onSuccess when the ad or download ended well, onFailure otherwise.
     */
    void onSuccess();

    void onFailure();
}
