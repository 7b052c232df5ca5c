/*
 * Shows an ad with a ShowDetailCallback, then removes any pending posts of itself from the
 * activity's handler.
 */
package com.belroria.terbarudng.ui;

class PendingTaskRunnable implements Runnable {

    final MainActivity activity;

    PendingTaskRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.app.showAd(new ShowDetailCallback(this));
        activity.handler.removeCallbacks(this);
    }

}
