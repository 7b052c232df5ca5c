/*
 * Dialog button handler that reruns the splash view model's load, leaving the observer set in
 * onCreate to react to the new state.
 */
package com.belroria.terbarudng.ui;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.splashViewModel.load();
    }
}
