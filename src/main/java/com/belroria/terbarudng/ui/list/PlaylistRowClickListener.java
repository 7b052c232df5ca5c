/*
 * Reports a tap on a fixed playlist row's option button to the ChildClickListener with the row's
 * song index, if a listener is set.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

class PlaylistRowClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    PlaylistRowClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null)
            adapter.listener.onChildClick(v, position);
    }
}
