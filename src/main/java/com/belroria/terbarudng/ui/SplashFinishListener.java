/*
 * Runs when the splash ad finishes, whatever its result: opens the main screen, closes the splash,
 * and cancels the delayed runnable so it does not run later.
 */
package com.belroria.terbarudng.ui;

import android.content.Intent;
import app.host.AdHost;

class SplashFinishListener implements AdHost.AdCallback {

    final SplashActivity    activity;

    SplashFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean isSuccess) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.handler.removeCallbacks(activity.delayedRunnable);
    }

}
