/*
 * Dialog button handler that closes the splash activity it was built with, whatever button index
 * arrives.
 */
package com.belroria.terbarudng.ui;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    ExitClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
