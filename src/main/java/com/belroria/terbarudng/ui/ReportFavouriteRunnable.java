/*
 * Looks up the current item for LikeCheckListener to report its like, then removes its own pending
 * posts from the activity's handler.
 */
package com.belroria.terbarudng.ui;

class ReportFavouriteRunnable implements Runnable {

    final MusicPlayerActivity    activity;

    ReportFavouriteRunnable(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mediaMetaViewModel.findMedia(activity.currentItemId, new LikeCheckListener(this));
        activity.handler.removeCallbacks(this);
    }

}
