/*
 * Exit-dialog button handler that only calls hideAd on the main screen's exit dialog and leaves
 * the activity open.
 */
package com.belroria.terbarudng.ui;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitDialog.hideAd();
    }
}
