/*
 * Shows the main screen's mini player panel with title and artist when a current item is found,
 * and hides the panel when the lookup returns null.
 */
package com.belroria.terbarudng.ui;

import android.view.View;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class NowPlayingCallback implements ItemListener {
    final MainActivity activity;

    NowPlayingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MediaMetaData meta) {
        if (meta != null) {
            activity.miniPanel.setVisibility(View.VISIBLE);
            MainActivity.callSetMediaInfo(activity, meta.getTitle(), meta.getArtist());
        } else {
            activity.miniPanel.setVisibility(View.GONE);
        }
    }
}
