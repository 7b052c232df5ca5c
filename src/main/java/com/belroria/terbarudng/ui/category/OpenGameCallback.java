/*
 * Ad completion callback that opens the game at the stored grid position, whether or not the ad
 * reports success.
 */
package com.belroria.terbarudng.ui.category;

import app.host.AdHost;

class OpenGameCallback implements AdHost.AdCallback {
    final GameClickCallback clickCallback;
    /**
     * Index into the fragment's games list, captured at click time.
     */
    final int position;

    OpenGameCallback(GameClickCallback clickCallback, int position) {
        this.clickCallback = clickCallback;
        this.position = position;
    }

    @Override
    public void onComplete(boolean value) {
        clickCallback.fragment.openGame(position);
    }
}
