package com.belroria.terbarudng.ui.category;

import app.host.AdHost;

/**
 * Opens the game only after the ad callback, whatever the result was.
 */
class DeleteResultListener implements AdHost.AdCallback {
    final ItemClickCallback fragment;
    final int position;

    DeleteResultListener(ItemClickCallback fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete(boolean value) {
        fragment.fragment.openGame(position);
    }
}
