/*
 * Click handler that switches the hosting main activity to its library tab.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

class ErrorNextClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    ErrorNextClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.showLibraryTab();
    }
}
