/*
 * Opens the queue screen once an ad step completes, whether or not it succeeded, because the
 * success flag is not read.
 */
package com.belroria.terbarudng.ui;

import android.content.Intent;

import app.host.AdHost;

class OpenQueueCallback implements AdHost.AdCallback {
    final MusicPlayerActivity activity;

    OpenQueueCallback(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean success) {
        Intent intent = new Intent(activity, QueueActivity.class);
        activity.startActivity(intent);
    }
}
