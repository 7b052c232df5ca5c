/*
 * Handles taps on a LocalSongsFragment row. The row root queues the fragment's songs in the
 * activity, starting at the tapped position, and redraws the list. The option icon opens that
 * song's popup menu.
 */
package com.belroria.terbarudng.ui.category;

import androidx.annotation.NonNull;
import android.view.View;

import com.belroria.terbarudng.R;

import core.music.base.listener.ChildClickListener;

class SongClickListener implements ChildClickListener {
    final LocalSongsFragment fragment;

    SongClickListener(LocalSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(@NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.root:
                fragment.activity.setQueue(position, fragment.songs);
                fragment.adapter.notifyDataSetChanged();
                break;

            case R.id.option_img:
                fragment.showPopupMenu(view, position);
                break;
        }
    }
}
