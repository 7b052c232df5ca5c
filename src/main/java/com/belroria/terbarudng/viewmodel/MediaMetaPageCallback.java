/*
 * Receives a page of songs from the repository and writes it into MediaMetaViewModel.searchState.
 * The page index and size the repository reports are passed along unchanged.
 */
package com.belroria.terbarudng.viewmodel;

import java.util.List;

import app.music.core.callback.ResponseCallback;
import app.media.model.MediaMetaData;
import app.model.state.LoadState;
import app.model.state.PagedState;

class MediaMetaPageCallback implements ResponseCallback {

    final MediaMetaViewModel viewModel;

    MediaMetaPageCallback(MediaMetaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError() {
        viewModel.searchState.setValue(PagedState.error());
    }

    @Override
    public void onSuccess(boolean loadMore, List<MediaMetaData> mediaMetaDataList, int pageIndex, int pageSize) {
        // When loadMore is true, SUCCESS_MORE lets observers append the page. Otherwise SUCCESS
        // marks a first page or a refresh that replaces the list.
        if (loadMore) {
            viewModel.searchState.setValue(PagedState.of(LoadState.SUCCESS_MORE, mediaMetaDataList, pageIndex, pageSize));
        } else {
            viewModel.searchState.setValue(PagedState.of(LoadState.SUCCESS, mediaMetaDataList, pageIndex, pageSize));
        }
    }
}
