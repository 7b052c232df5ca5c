/*
 * Pushes a reloaded list of audio tracks into MediaMetaViewModel.mediaMetas.
 */
package com.belroria.terbarudng.viewmodel;

import java.util.List;

import app.music.core.callback.ListCallback;
import app.media.model.MediaMetaData;

class MediaMetaUpdateCallback implements ListCallback {

    final MediaMetaViewModel viewModel;

    MediaMetaUpdateCallback(MediaMetaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(List<MediaMetaData> mediaMetaDataList) {
        // A null or empty result leaves the previous list in place, so a refresh never hands
        // observers an empty list.
        if (mediaMetaDataList != null && mediaMetaDataList.size() > 0) {
            viewModel.mediaMetas.setValue(mediaMetaDataList);
        }
    }
}
