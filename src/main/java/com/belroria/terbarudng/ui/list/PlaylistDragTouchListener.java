/*
 * Starts an ItemTouchHelper drag of one playlist row as soon as a finger goes down on its handle.
 * It returns false, so the touch is not consumed and other handlers still receive it; without a
 * touch helper nothing happens.
 */
package com.belroria.terbarudng.ui.list;

import android.view.MotionEvent;
import android.view.View;

class PlaylistDragTouchListener implements View.OnTouchListener {
    final PlaylistAdapter adapter;
    final PlaylistAdapter.PlaylistSongHolder holder;

    PlaylistDragTouchListener(PlaylistAdapter adapter, PlaylistAdapter.PlaylistSongHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if(adapter.touchHelper != null)
                adapter.touchHelper.startDrag(holder);
        }
        return false;
    }
}
