/*
 * Relays a lyric lookup into LyricViewModel.state, as Resource.success with the lyric text or as
 * Resource.failure.
 */
package com.belroria.terbarudng.viewmodel;

import app.music.core.callback.LyricsListener;
import app.model.state.Resource;

class LyricLoadCallback implements LyricsListener {

    final LyricViewModel viewModel;

    LyricLoadCallback(LyricViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError() {
        // The listener's error gives no cause, so the failure holds null as its Throwable.
        viewModel.state.setValue(Resource.failure(null));
    }

    @Override
    public void onSuccess(String lyric) {
        viewModel.state.setValue(Resource.success(lyric));
    }
}
