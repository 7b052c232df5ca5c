/*
 * Starts loading when the splash delay elapses, then removes its own pending posts from the
 * activity's handler.
 */
package com.belroria.terbarudng.ui;

class SplashTimeoutRunnable implements Runnable {

    final SplashActivity    activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startLoading();
        activity.handler.removeCallbacks(this);
    }
}
