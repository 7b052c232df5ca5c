/*
 * Opens a text share dialog for the current item: the item's own share link when it is present and
 * non-empty, otherwise the app URL string joined with the package name.
 */
package com.belroria.terbarudng.ui;

import app.dialog.ShareDialog;
import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;
import com.belroria.terbarudng.R;

class ShareTrackListener implements ItemListener {

    final MusicPlayerActivity         activity;

    ShareTrackListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MediaMetaData item) {
        if (item != null && item.getShareLink() != null && !item.getShareLink().isEmpty()) {
            new ShareDialog(activity.context, ShareDialog.ShareType.TEXT, item.getShareLink()).show();
        } else {
            // This fallback also covers a null item.
            new ShareDialog(activity.context, ShareDialog.ShareType.TEXT, activity.getString(R.string.application_url) + activity.getPackageName()).show();
        }
    }

}
