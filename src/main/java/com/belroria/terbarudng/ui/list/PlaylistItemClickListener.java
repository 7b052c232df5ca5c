/*
 * Passes a tap on a playlist row to the adapter's ChildClickListener with the song index bound at
 * creation; with no listener set, the tap is ignored.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

class PlaylistItemClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    PlaylistItemClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChildClick(v, position);
        }
    }
}
