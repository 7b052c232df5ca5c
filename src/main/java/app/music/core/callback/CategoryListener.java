package app.music.core.callback;

import app.media.model.MediaTask;

import java.util.List;

/**
 * Receives the categories from the server.
 */
public interface CategoryListener {
    /**
     * onError carries no detail, so failures cannot be told apart.
     */
    void onSuccess(List<MediaTask> items);

    void onError();
}
