/*
 * Handles the actions of a song's popup menu, reaching the fragment, tapped item and position
 * through the MediaSongMenuCallback that built the menu.
 */
package com.belroria.terbarudng.ui.category;

import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;

import com.belroria.terbarudng.R;

class MediaMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MediaSongMenuCallback callback;

    MediaMenuItemClickListener(MediaSongMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_play:
                // menu_play hands the whole list and the tapped position to the activity's
                // setQueue, then redraws the list.
                callback.owner.activity.setQueue(callback.position, callback.owner.songs);
                callback.owner.adapter.notifyDataSetChanged();
                break;
            case R.id.menu_add_to_queue:
                callback.owner.activity.playItem(callback.item);
                break;
            case R.id.menu_add_fav:
                // Adds the item held by the callback to favourites through the view model.
                callback.owner.viewModel.addFavourite(callback.item);
                break;
        }
        // Returning false tells PopupMenu the click was not consumed.
        return false;
    }
}
