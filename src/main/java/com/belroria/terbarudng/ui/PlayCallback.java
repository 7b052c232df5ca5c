/*
 * Once an insert completes, subscribes through the activity's media browser with an
 * AutoPlayCallback built from this callback.
 */
package com.belroria.terbarudng.ui;

import app.music.core.callback.InsertCallback;

class PlayCallback implements InsertCallback {
    final BasePlayerActivity activity;

    PlayCallback(BasePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.mediaBrowser.subscribe(new AutoPlayCallback(this));
    }
}
