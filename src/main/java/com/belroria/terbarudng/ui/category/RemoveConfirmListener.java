/*
 * Runs after a favourite removal reports back. It redraws the favourites list and shows the
 * empty-text view only when no songs remain. The result value is not checked.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import app.music.core.callback.BooleanCallback;

class RemoveConfirmListener implements BooleanCallback {
    final MenuItemClickListener menuHandler;

    RemoveConfirmListener(MenuItemClickListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onResult(boolean value) {
        menuHandler.songCallback.fragment.adapter.notifyDataSetChanged();
        // The fragment's songs list decides visibility: any remaining song hides the empty text.
        if (menuHandler.songCallback.fragment.songs.size() > 0) {
            menuHandler.songCallback.fragment.emptyView.setVisibility(View.GONE);
        } else {
            menuHandler.songCallback.fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
