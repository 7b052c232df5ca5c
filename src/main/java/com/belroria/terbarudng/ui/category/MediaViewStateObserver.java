/*
 * Maps each PagedState from the view model onto the fragment's views and paging fields. loading
 * turns true on LOADING, REFRESH and LOADING_MORE and false on SUCCESS, SUCCESS_MORE and ERROR;
 * that flag is what MediaScrollListener checks to avoid overlapping load-more requests. page and
 * totalPages are copied only from the two success states, so a failed load leaves the previous
 * counters in place.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import android.view.View;

import app.model.state.LoadState;
import app.model.state.PagedState;

class MediaViewStateObserver implements Observer<PagedState> {
    final MediaListFragment owner;

    MediaViewStateObserver(MediaListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(PagedState listResource) {
        // LOADING replaces the list with the full loading view and hides the swipe spinner.
        if (listResource.state == LoadState.LOADING) {
            owner.loading=true;
            owner.rootLayout.setVisibility(View.GONE);
            owner.showLoading();
            owner.swipeRefreshLayout.setRefreshing(false);
        } else if (listResource.state == LoadState.REFRESH) {
            owner.loading=true;
            owner.rootLayout.setVisibility(View.GONE);
            owner.showContent();
        } else if (listResource.state == LoadState.LOADING_MORE) {
            owner.loading=true;
            owner.showContent();
            owner.swipeRefreshLayout.setRefreshing(false);
            owner.rootLayout.setVisibility(View.VISIBLE);
        } else if (listResource.state == LoadState.SUCCESS) {
            owner.rootLayout.setVisibility(View.GONE);
            owner.showContent();
            owner.swipeRefreshLayout.setRefreshing(false);
            // Copied from the state so the scroll listener's next page <= totalPages check uses
            // the server's values.
            owner.page=listResource.page;
            owner.totalPages=listResource.totalPages;
            owner.adapter.clearAds();
            owner.songs.clear();
            if(listResource.items!=null) {
                owner.songs.addAll(listResource.items);
                owner.adapter.notifyDataSetChanged();
            }
            owner.loading=false;
        } else if (listResource.state == LoadState.SUCCESS_MORE) {
            owner.rootLayout.setVisibility(View.GONE);
            owner.showContent();
            owner.page=listResource.page;
            owner.totalPages=listResource.totalPages;
            if(listResource.items!=null) {
                owner.songs.addAll(listResource.items);
                owner.adapter.notifyDataSetChanged();
            }
            owner.loading=false;
        } else if (listResource.state == LoadState.ERROR) {
            owner.rootLayout.setVisibility(View.GONE);
            owner.swipeRefreshLayout.setRefreshing(false);
            // The error view is shown only when nothing is loaded; a failed load-more after 20
            // items keeps those 20 on screen.
            if(owner.songs.size()==0)
                owner.showError();
            else
                owner.showContent();
            owner.loading=false;
        }
    }
}
