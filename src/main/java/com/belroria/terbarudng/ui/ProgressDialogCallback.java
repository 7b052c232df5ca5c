/*
 * Drives BasePlayerActivity's shared progress dialog for a SoundSetTask. start shows the dialog if
 * hidden and sets the loading message, while success and failure both just dismiss it without
 * showing any message.
 */
package com.belroria.terbarudng.ui;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.download.SoundSetTask;

class ProgressDialogCallback implements SoundSetTask.SoundSetCallback {
    final BasePlayerActivity activity;

    ProgressDialogCallback(BasePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void start() {
        if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
        activity.progressDialog.setMessage(activity.getString(R.string.loading));
    }
}
