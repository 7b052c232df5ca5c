/*
 * Follows a FileDownloadTask for BasePlayerActivity by driving its shared progress dialog. On
 * success it either saves the file as a ringtone or hands it to a set task, depending on the save
 * flag fixed at construction.
 */
package com.belroria.terbarudng.ui;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.download.FileDownloadTask;
import app.media.model.MediaMetaData;
import app.core.MessageHelper;
import app.core.AppUtils;

import java.io.File;

class DownloadListener implements FileDownloadTask.DownloadCallback {
    final BasePlayerActivity activity;
    final boolean save;
    final MediaMetaData meta;

    DownloadListener(BasePlayerActivity activity, boolean save, MediaMetaData meta) {
        this.activity = activity;
        this.save = save;
        this.meta = meta;
    }

    @Override
    public void onFailure() {
        MessageHelper.getInstance(activity.context).showMessage(activity.getString(R.string.failed));
        activity.progressDialog.dismiss();
    }

    @Override
    public void start() {
        // The dialog is shown only if hidden, and the message is reset to the plain loading text
        // on each start.
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
        activity.progressDialog.setMessage(activity.getString(R.string.loading));
    }

    @Override
    public void onSuccess(File file, int type) {
        activity.progressDialog.dismiss();
        // When save is false, the file and type go on to a SoundSetTask through the package
        // helper; when it is true, the file is stored with saveAsRingtone, passing false as its
        // last argument.
        if (!save) {
            BasePlayerActivity.callStartFileTask(activity, meta, file, type);
        } else {
            AppUtils.saveAsRingtone(meta, activity.context, file, type, false);
            MessageHelper.getInstance(activity.context).showMessage(activity.getString(R.string.ringtone_has_saved_sucessfull));
        }
    }

    @Override
    public void onProgress(int progress) {
        // Example: progress 45 gives the loading text followed by ": 45%".
        activity.progressDialog.setMessage(activity.getString(R.string.loading) + ": " + progress + "%");
    }
}
