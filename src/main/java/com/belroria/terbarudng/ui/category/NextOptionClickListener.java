/*
 * Next-option handler on the game grid's loading overlay. It switches the main activity to its
 * library tab.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

class NextOptionClickListener implements View.OnClickListener {
    final GameCategoryFragment fragment;

    NextOptionClickListener(GameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.showLibraryTab();
    }
}
