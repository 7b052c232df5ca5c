/*
 * Finishes a swipe removal once the view model answers, whatever the boolean result: the song
 * leaves the list, and the playing index moves down when an earlier song was removed.
 */
package com.belroria.terbarudng.ui.list;

import app.music.core.callback.BooleanCallback;

class PlaylistRemoveCallback implements BooleanCallback {
    final PlaylistAdapter adapter;
    final int position;

    PlaylistRemoveCallback(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(boolean executed) {
        adapter.songs.remove(position);
        int index = adapter.prefs.getCurrentSong();
        // For example, with song 3 playing, removing song 1 makes the playing index 2. Removing
        // the playing song itself keeps the index, which then points at the song that took its
        // slot.
        if (position < index)
            adapter.prefs.setCurrentSong(index - 1);
        adapter.notifyItemRemoved(position);
    }
}
