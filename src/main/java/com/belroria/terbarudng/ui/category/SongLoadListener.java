/*
 * Receives the result of looking up the popup's song. It adjusts the menu, attaches
 * MenuItemClickListener and shows the popup. It also carries the fragment, song and row that later
 * menu actions use.
 */
package com.belroria.terbarudng.ui.category;

import androidx.appcompat.widget.PopupMenu;

import app.music.core.callback.ItemListener;
import app.media.model.MediaMetaData;

class SongLoadListener implements ItemListener {
    final FavouriteFragment fragment;
    final PopupMenu popupMenu;
    final MediaMetaData song;
    final int position;

    SongLoadListener(FavouriteFragment fragment, PopupMenu popupMenu, MediaMetaData song, int position) {
        this.fragment = fragment;
        this.popupMenu = popupMenu;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onResult(MediaMetaData item) {
        // The menu item at index 1 is hidden when the lookup found the song and shown when it
        // returned null.
        if (item != null) {
            popupMenu.getMenu().getItem(1).setVisible(false);
        } else {
            popupMenu.getMenu().getItem(1).setVisible(true);
        }
        // register menu item click event
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(SongLoadListener.this));
        popupMenu.show();
    }
}
