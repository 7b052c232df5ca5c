package com.belroria.terbarudng.ui;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

/**
 * Loads lyrics when the item's lyric id changes. The same id again keeps what is shown and does
 * not reload.
 */
class SongChangedCallback implements ItemListener {
    final MusicPlayerActivity activity;

    SongChangedCallback(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MediaMetaData meta) {
        String temp = meta.getLyric();

        if (activity.mediaId != null && activity.mediaId.equals(temp)) {
            return;
        }

        activity.mediaId = temp;
        // A null or empty id shows the error instead of loading.
        if (activity.mediaId == null || activity.mediaId.isEmpty()) {
            activity.showLyricError();
        } else {
            activity.lyricViewModel.load(activity.mediaId);
        }
    }
}
