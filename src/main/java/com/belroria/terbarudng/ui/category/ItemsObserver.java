/*
 * Copies an observed song list into LocalSongsFragment. The fragment's songs are cleared first and
 * refilled only when the list is non-empty. The empty view is shown for a null or empty list, and
 * the adapter is notified in both cases.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import androidx.annotation.Nullable;
import android.view.View;

import java.util.List;

import app.media.model.MediaMetaData;

class ItemsObserver implements Observer<List<MediaMetaData>> {
    final LocalSongsFragment fragment;

    ItemsObserver(LocalSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable List<MediaMetaData> mediaMetaData) {
        fragment.songs.clear();
        if (mediaMetaData != null && mediaMetaData.size() > 0) {
            fragment.songs.addAll(mediaMetaData);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
