/*
 * Handles picks from a favourite song's popup menu, acting on the song and row captured by
 * SongLoadListener.
 */
package com.belroria.terbarudng.ui.category;

import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;

import com.belroria.terbarudng.R;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SongLoadListener songCallback;

    MenuItemClickListener(SongLoadListener songCallback) {
        this.songCallback = songCallback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_play:
                // Hands the activity the whole favourites list as the queue, starting at this row,
                // then redraws the list.
                songCallback.fragment.activity.setQueue(songCallback.position, songCallback.fragment.songs);
                songCallback.fragment.adapter.notifyDataSetChanged();
                break;
            case R.id.menu_add_to_queue:
                songCallback.fragment.activity.playItem(songCallback.song);
                break;
            case R.id.menu_remove:
                // The list is redrawn only when the favourite removal reports back, in
                // RemoveConfirmListener.
                songCallback.fragment.viewModel.deleteFavourite(songCallback.song.getItemId(), new RemoveConfirmListener(MenuItemClickListener.this));
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
