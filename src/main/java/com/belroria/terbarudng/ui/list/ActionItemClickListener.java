/*
 * Turns a tap on an action-dialog row into a ChildClickListener call carrying that row's position;
 * with no listener set, the tap does nothing.
 */
package com.belroria.terbarudng.ui.list;

import android.view.View;

class ActionItemClickListener implements View.OnClickListener {
    final ActionDialogAdapter adapter;
    final int position;

    ActionItemClickListener(ActionDialogAdapter adapter, int position) {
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
