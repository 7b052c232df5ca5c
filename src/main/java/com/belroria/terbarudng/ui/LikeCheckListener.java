package com.belroria.terbarudng.ui;

import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;

class LikeCheckListener implements ItemListener {

    final ReportFavouriteRunnable parent;

    LikeCheckListener(ReportFavouriteRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(MediaMetaData item) {
        // Reports the like only for a non-null item that is neither offline nor a sound.
        if (item != null && !item.isOffLine() && !item.isSound()) {
            parent.activity.reportFavourite(parent.activity.currentItemId);
        }
    }

}
