/*
 * Receives the favourite lookup result for one item, then sets up and shows that item's popup
 * menu. It keeps the fragment, menu, item and position so MediaMenuItemClickListener can act on
 * them after the user picks an entry.
 */
package com.belroria.terbarudng.ui.category;

import androidx.appcompat.widget.PopupMenu;

import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;

class MediaSongMenuCallback implements ItemListener {
    final MediaListFragment owner;
    final PopupMenu menu;
    final MediaMetaData item;
    final int position;

    MediaSongMenuCallback(MediaListFragment owner, PopupMenu menu, MediaMetaData item, int position) {
        this.owner = owner;
        this.menu = menu;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResult(MediaMetaData res) {
        // Menu entry at index 2 is hidden when the lookup returns a record and shown when it
        // returns null, so the index depends on the entry order in menu_list_song_onl.
        if(res!=null)
            menu.getMenu().getItem(2).setVisible(false);
        else
            menu.getMenu().getItem(2).setVisible(true);
        // The listener is set before show so the first click already reaches it.
        menu.setOnMenuItemClickListener(new MediaMenuItemClickListener(this));
        menu.show();
    }
}
