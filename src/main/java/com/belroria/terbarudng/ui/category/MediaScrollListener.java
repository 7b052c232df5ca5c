/*
 * Watches list scrolling and asks the view model for more items once the user nears the end of the
 * loaded list.
 */
package com.belroria.terbarudng.ui.category;

import androidx.recyclerview.widget.RecyclerView;

import app.model.state.LoadState;
import app.core.ApiConfig;

class MediaScrollListener extends RecyclerView.OnScrollListener {
    final MediaListFragment owner;

    MediaScrollListener(MediaListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView parent, int dx, int dy) {
        super.onScrolled(parent, dx, dy);
        // These counts are written into the fragment's fields on every scroll callback.
        owner.visibleItemCount = parent.getChildCount();
        owner.totalItemCount = owner.layoutManager.getItemCount();
        owner.firstVisibleItem = owner.layoutManager.findFirstVisibleItemPosition();

        // Example: 20 items, 8 visible children, first visible position 11 gives 12 <= 12, so a
        // LOADING_MORE fetch starts if songs holds at least ApiConfig.pageSize items, page <=
        // totalPages and no load is running.
        if (owner.totalItemCount - owner.visibleItemCount <= (owner.firstVisibleItem + owner.visibleThreshold)
                && owner.songs.size()>= ApiConfig.pageSize
                && owner.page<=owner.totalPages&&!owner.loading) {
            owner.viewModel.fetchSongs(owner.id,owner.page, LoadState.LOADING_MORE);
        }
    }
}
