/*
 * Handles the search result popup for the one song given at construction. menu_play calls playNow
 * with that song and redraws the list. menu_add_to_queue passes it to playItem. Other ids do
 * nothing, and the method returns false in every case.
 */
package com.belroria.terbarudng.ui.category;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;

import com.belroria.terbarudng.R;

import app.media.model.MediaMetaData;

class SearchMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MediaMetaData item;
    final SearchFragment fragment;

    SearchMenuItemListener(SearchFragment fragment, MediaMetaData item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_play:
                fragment.activity.playNow(this.item);
                fragment.adapter.notifyDataSetChanged();
                break;

            case R.id.menu_add_to_queue:
                fragment.activity.playItem(this.item);
                break;
        }
        return false;
    }
}
