/*
 * Handles clicks on child views of a queue row: only the row's root view counts, sending its
 * position to the activity and then refreshing the adapter.
 */
package com.belroria.terbarudng.ui;

import android.view.View;
import core.music.base.listener.ChildClickListener;
import com.belroria.terbarudng.R;

class QueueItemClickListener implements ChildClickListener {

    final QueueActivity activity;

    QueueItemClickListener(QueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildClick(View v, int position) {
        if (v.getId() == R.id.root) {
            activity.sendItemClick(position);
            activity.adapter.refreshList(true);
        }
    }

}
