/*
 * Retry click from the loading layout: it resets both page counters to 1 and fetches page 1 in
 * LOADING state, which the observer shows as the full loading view.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import app.model.state.LoadState;

class MediaReloadClickListener implements View.OnClickListener {
    final MediaListFragment owner;

    MediaReloadClickListener(MediaListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.page=1;
        owner.totalPages=1;
        owner.viewModel.fetchSongs(owner.id,owner.page, LoadState.LOADING);
    }
}
