/*
 * Opens the activity's library tab when the loading layout's next-option control is clicked.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

class MediaOptionClickListener implements View.OnClickListener {
    final MediaListFragment owner;

    MediaOptionClickListener(MediaListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showLibraryTab();
    }
}
