/*
 * Maps a tapped row in the item options sheet to an action on one item, then dismisses the sheet
 * for every position.
 */
package com.belroria.terbarudng.ui;

import android.view.View;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import core.music.base.listener.ChildClickListener;
import app.media.model.MediaMetaData;
import app.core.MessageHelper;

class ItemMenuClickListener implements ChildClickListener {
    final BasePlayerActivity activity;
    final MediaMetaData meta;

    ItemMenuClickListener(BasePlayerActivity activity, MediaMetaData meta) {
        this.activity = activity;
        this.meta = meta;
    }


    @Override
    public void onChildClick(View view, int pos) {
        // Positions 0 to 2 pass the position on as the set type with save false; any position
        // outside 0 to 3 only closes the sheet.
        switch (pos) {
            case 0:
            case 1:
            case 2:
                activity.handleItemAction(meta, pos, false);
                break;

            case 3:
                if (meta.isOffLine()) {
                    MessageHelper.getInstance(activity.context).showMessage(activity.getString(R.string.ringtone_has_saved_sucessfull));
                } else {
                    // An online item is saved only when the app reports downloads enabled and the
                    // item is not a sound; otherwise an unavailable message is shown. An offline
                    // item only gets the saved message.
                    if (!((MainApplication) activity.app).isDownloadEnabled() || meta.isSound()) {
                        MessageHelper.getInstance(activity.context).showMessage(activity.getString(R.string.file_not_available_2_download));
                    } else {
                        activity.saveItem(meta);
                    }
                }

                break;
        }
        activity.bottomSheetDialog.dismiss();
    }
}
