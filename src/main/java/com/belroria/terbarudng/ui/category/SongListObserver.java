/*
 * Converts an observed list of MediaMetaDataDraft into new MediaMetaData objects for
 * FavouriteFragment, one per draft and in the same order. The songs list is cleared first. The
 * empty view is shown for a null or empty list and hidden otherwise, and the adapter is notified
 * either way.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import androidx.annotation.Nullable;
import android.view.View;

import java.util.List;

import app.media.model.MediaMetaData;
import app.media.model.MediaMetaDataDraft;

class SongListObserver implements Observer<List<MediaMetaDataDraft>> {
    final FavouriteFragment fragment;

    SongListObserver(FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable List<MediaMetaDataDraft> mediaMetaData) {
        fragment.songs.clear();
        if (mediaMetaData != null && mediaMetaData.size() > 0) {
            for (int i = 0; i < mediaMetaData.size(); i++)
                fragment.songs.add(new MediaMetaData(mediaMetaData.get(i)));
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
