/*
 * Handles the local song popup menu, reading the fragment, song and position that
 * FavoriteStateCallback captured when the menu opened.
 */
package com.belroria.terbarudng.ui.category;

import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;

import com.belroria.terbarudng.R;

class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final FavoriteStateCallback popupCallback;

    SongMenuItemListener(FavoriteStateCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // menu_play queues all songs from the stored position, menu_add_fav passes the song to the
        // view model, menu_add_to_queue passes it to playItem, and menu_remove asks the fragment
        // to confirm deletion. The position dates from when the menu opened, so it points at the
        // right song only while songs is unchanged. The method returns false in every case.
        switch (item.getItemId()) {
            case R.id.menu_play:
                popupCallback.fragment.activity.setQueue(popupCallback.position, popupCallback.fragment.songs);
                popupCallback.fragment.adapter.notifyDataSetChanged();
                break;

            case R.id.menu_add_fav:
                popupCallback.fragment.viewModel.addFavourite(popupCallback.item);
                break;

            case R.id.menu_add_to_queue:
                popupCallback.fragment.activity.playItem(popupCallback.item);
                break;

            case R.id.menu_remove:
                popupCallback.fragment.confirmDelete(popupCallback.position);
                break;
        }
        return false;
    }
}
