/*
 * Opens the player screen once an ad step completes, regardless of the success flag.
 */
package com.belroria.terbarudng.ui;

import app.host.AdHost;

class StartPlayerCallback implements AdHost.AdCallback {
    final MainActivity activity;

    StartPlayerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean success) {
        activity.openPlayer();
    }


}
