package com.belroria.terbarudng.ui.list;

import android.view.View;

import app.media.model.MediaTask;
import app.core.AppUtils;

/**
 * Handles a tap on a category row: a category is handed to the song callback, an ad tile opens
 * its campaign.
 */
class SongClickListener implements View.OnClickListener {
    final SongCategoryAdapter adapter;
    final MediaTask song;

    SongClickListener(SongCategoryAdapter adapter, MediaTask song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        if (!song.isAd()) {
            // This listener field is not null-checked, so the adapter must be built with a
            // non-null callback.
            adapter.listener.onSongClick(song);
        } else {
            // An ad tile with no campaign does nothing on tap.
            if (song.getCampaign() != null)
                AppUtils.playOrDownload(adapter.context, song.getCampaign());
        }
    }
}
