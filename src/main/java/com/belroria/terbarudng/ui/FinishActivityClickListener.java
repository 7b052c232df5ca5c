/*
 * Dialog button handler that closes the main activity when pressed, whichever dialog or button
 * raised it.
 */
package com.belroria.terbarudng.ui;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    FinishActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
