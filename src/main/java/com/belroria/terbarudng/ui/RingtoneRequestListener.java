/*
 * Decides whether to show options for the current item: offline items go straight to the options
 * lookup, while online items need downloads enabled and a duration within the limit, and otherwise
 * a message says why not.
 */
package com.belroria.terbarudng.ui;

import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;
import app.core.MessageHelper;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;

class RingtoneRequestListener implements ItemListener {

    final MusicPlayerActivity activity;

    RingtoneRequestListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MediaMetaData item) {
        if (item.isOffLine()) {
            activity.mediaMetaViewModel.findMedia(activity.currentItemId, new OfflineItemOptionsListener(this));
        } else {
            // The activity's app object must be a MainApplication here, or the cast throws.
            if ((((MainApplication) activity.app).isDownloadEnabled())) {
                // online items are only offered when their length is known and within the limit
                if ((activity.duration <= activity.maxDownloadDurationMs) && (activity.duration > 0L)) {
                    activity.mediaMetaViewModel.findMedia(activity.currentItemId, new OnlineItemOptionsListener(this));
                } else {
                    // A duration of zero or less also lands here, so it gets the too-big message
                    // as well.
                    MessageHelper.getInstance(activity.context).showMessage(activity.getString(R.string.this_file_too_big));
                }

            } else {
                MessageHelper.getInstance(activity.context).showMessage(activity.getString(R.string.file_not_available_2_download));
            }
        }
    }

}
