package com.belroria.terbarudng.ui.category;

import app.host.AdHost;

import app.media.model.MediaTask;

/**
 * Opens the task only after the ad callback, whatever the result was.
 */
class ItemDeleteListener implements AdHost.AdCallback {
    final ItemReadyListener fragment;
    final MediaTask song;

    ItemDeleteListener(ItemReadyListener fragment, MediaTask song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public void onComplete(boolean value) {
        fragment.fragment.activity.setPendingAction(song);
    }
}
