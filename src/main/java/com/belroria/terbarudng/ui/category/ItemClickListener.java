/*
 * Handles taps on a search result row. A tap on the row root records the position and restarts the
 * fragment's delayed select runnable. A tap on the option icon opens that song's popup menu.
 */
package com.belroria.terbarudng.ui.category;

import androidx.annotation.NonNull;
import android.view.View;

import com.belroria.terbarudng.R;

import core.music.base.listener.ChildClickListener;

class ItemClickListener implements ChildClickListener {
    final SearchFragment fragment;

    ItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(@NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.root: {
                fragment.selectedPosition = position;
                // The pending runnable is removed before reposting, so rapid taps collapse into
                // one playNow call for the last tapped row, made delayMillis (200 ms) after that
                // tap.
                fragment.handler.removeCallbacks(fragment.selectRunnable);
                fragment.handler.postDelayed(fragment.selectRunnable, fragment.delayMillis);
                break;
            }
            case R.id.option_img:
                fragment.showPopupMenu(view, position);
                break;
        }
    }
}
