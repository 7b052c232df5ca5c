package com.belroria.terbarudng.ui;

/**
 * Shows an ad, then removes any further posts of itself, so the ad is shown once per run.
 */
class RefreshRunnable implements Runnable {

    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.app.showAd(new ResumeSongCallback(this));
        activity.handler.removeCallbacks(this);
    }

}
