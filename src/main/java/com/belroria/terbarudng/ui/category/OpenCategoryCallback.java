package com.belroria.terbarudng.ui.category;

import app.host.AdHost;

import app.media.model.MediaTask;

/**
 * Opens the task only after the ad callback, whatever the result was.
 */
class OpenCategoryCallback implements AdHost.AdCallback {
    final CategoryClickCallback clickCallback;
    final MediaTask task;

    OpenCategoryCallback(CategoryClickCallback clickCallback, MediaTask task) {
        this.clickCallback = clickCallback;
        this.task = task;
    }

    @Override
    public void onComplete(boolean value) {
        // value is ignored: a failed or skipped ad still sets the pending action.
        clickCallback.fragment.activity.setPendingAction(task);
    }
}
