/*
 * Runs once an item insert finishes. It puts the item's id into the given bundle under ITEM_ID,
 * sends the play-by-item-id action through the subscribe-first path, then opens the player screen.
 */
package com.belroria.terbarudng.ui;

import android.os.Bundle;

import app.music.core.callback.InsertCallback;
import app.media.model.MediaMetaData;

class PlayByItemIdCallback implements InsertCallback {

    final Bundle bundle;
    final BasePlayerActivity activity;
    final MediaMetaData meta;

    PlayByItemIdCallback(BasePlayerActivity activity, Bundle bundle, MediaMetaData meta) {
        this.activity = activity;
        this.bundle = bundle;
        this.meta = meta;
    }

    @Override
    public void onDone() {
        bundle.putString("ITEM_ID", meta.getItemId());
        BasePlayerActivity.callSendCustomAction(activity, "com.belroria.terbarudng.services.ACTION_PLAY_BY_ITEM_ID", bundle);
        activity.openPlayer();

    }
}
