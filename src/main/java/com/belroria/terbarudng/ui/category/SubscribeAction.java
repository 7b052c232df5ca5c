/*
 * Runs once the remaining songs have been saved. It asks the activity's media browser to subscribe
 * with a ChildrenCallback, which corrects the playing index when the children arrive.
 */
package com.belroria.terbarudng.ui.category;

import app.music.core.callback.DoneCallback;

class SubscribeAction implements DoneCallback {
    final DeleteConfirmListener deleteCallback;

    SubscribeAction(DeleteConfirmListener deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onDone() {
        deleteCallback.confirmCallback.owner.fragment.activity.mediaBrowser.subscribe(new ChildrenCallback(this));
    }
}
