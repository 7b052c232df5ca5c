/*
 * Once all playlist media is saved, subscribes the activity's media browser so that
 * PlaylistLoadCallback can refresh the adapter.
 */
package com.belroria.terbarudng.ui.list;

import app.music.core.callback.DoneCallback;

class PlaylistSubscriber implements DoneCallback {
    final PlaylistAdapter adapter;

    PlaylistSubscriber(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDone() {
        adapter.activity.mediaBrowser.subscribe(new PlaylistLoadCallback(this));
    }
}
