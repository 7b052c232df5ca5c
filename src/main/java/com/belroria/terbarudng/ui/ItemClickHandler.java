/*
 * Keeps a list index and, when its done callback fires, subscribes the activity's media browser
 * with an ItemClickCallback that plays that index.
 */
package com.belroria.terbarudng.ui;

import app.music.core.callback.DoneCallback;

class ItemClickHandler implements DoneCallback {
    final BasePlayerActivity activity;
    final int index;

    ItemClickHandler(BasePlayerActivity activity, int index) {
        this.activity = activity;

        this.index = index;
    }

    @Override
    public void onDone() {
        activity.mediaBrowser.subscribe(new ItemClickCallback(this));
    }
}
