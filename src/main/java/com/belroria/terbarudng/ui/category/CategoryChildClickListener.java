/*
 * Routes taps inside a list row to the host fragment. A tap on the row root selects that row after
 * a delay, and a tap on the option image opens the row's popup menu.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import core.music.base.listener.ChildClickListener;

import com.belroria.terbarudng.R;

class CategoryChildClickListener implements ChildClickListener {

    final MediaListFragment host;

    CategoryChildClickListener(MediaListFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.root:
                host.selectedPosition = position;
                // Dropping the pending run before posting it again means that a quick series of
                // taps runs the selection only once, for the last position tapped.
                host.handler.removeCallbacks(host.selectRunnable);
                host.handler.postDelayed(host.selectRunnable, host.delayMillis);
                break;


            case R.id.option_img:
                host.showPopupMenu(view, position);
                break;
        }
    }


}
