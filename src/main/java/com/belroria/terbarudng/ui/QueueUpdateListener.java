/*
 * Replaces the activity's queue with a newly delivered list and refreshes the adapter so the
 * screen matches it.
 */
package com.belroria.terbarudng.ui;

import app.media.model.MediaMetaData;
import app.music.core.callback.ListCallback;
import java.util.List;

class QueueUpdateListener implements ListCallback {

    final QueueActivity activity;

    QueueUpdateListener(QueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<MediaMetaData> items) {
        // Clearing first makes a null or empty result empty the queue rather than keep old items.
        activity.queueItems.clear();
        if (items != null && items.size() > 0) {
            activity.queueItems.addAll(items);
        }
        activity.adapter.refreshList(true);
    }

}
