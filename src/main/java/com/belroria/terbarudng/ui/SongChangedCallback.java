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
        String lyricId = meta.getLyric();

        if (activity.lyricId != null && activity.lyricId.equals(lyricId)) {
            return;
        }

        activity.lyricId = lyricId;
        // A null or empty id shows the error instead of loading.
        if (activity.lyricId == null || activity.lyricId.isEmpty()) {
            activity.showLyricError();
        } else {
            activity.lyricViewModel.load(activity.lyricId);
        }
    }
}
