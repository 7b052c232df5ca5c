/*
 * Finishes showing a song's popup menu once a lookup result arrives. A non-null result hides the
 * menu's third item and a null result shows it. It then attaches a SongMenuItemListener, which
 * reads the fragment, item and position back from this callback, and displays the menu.
 */
package com.belroria.terbarudng.ui.category;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class FavoriteStateCallback implements ItemListener {
    final LocalSongsFragment fragment;
    final PopupMenu popupMenu;
    final MediaMetaData item;
    final int position;

    FavoriteStateCallback(LocalSongsFragment fragment, PopupMenu popupMenu, MediaMetaData item, int position) {
        this.fragment = fragment;
        this.popupMenu = popupMenu;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResult(@Nullable MediaMetaData mediaMetaData) {
        if (mediaMetaData != null) {
            popupMenu.getMenu().getItem(2).setVisible(false);
        } else {
            popupMenu.getMenu().getItem(2).setVisible(true);
        }
        popupMenu.setOnMenuItemClickListener(new SongMenuItemListener(this));
        popupMenu.show();
    }
}
