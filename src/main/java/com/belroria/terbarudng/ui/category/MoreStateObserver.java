/*
 * Receives the MoreFragment view model's Resource states. Only SUCCESS carries data: the response
 * text is stored on the application object and then parsed into the list.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;

import app.model.state.LoadState;
import app.model.state.Resource;

/**
 * Maps load states to the more-apps fragment's views.
 */
class MoreStateObserver implements Observer<Resource> {
    final MoreFragment owner;

    MoreStateObserver(MoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Resource listResource) {
        if (listResource.state == LoadState.LOADING) {
            owner.showLoading();
            // A new LOADING state also stops any running swipe spinner.
            owner.swipeRefresh.setRefreshing(false);
        } else if (listResource.state == LoadState.REFRESH) {
            owner.showContent();
        } else if (listResource.state == LoadState.SUCCESS) {
            // The message is stored first, and parseItems reads it back from the application, so
            // that stored value is what gets parsed.
            owner.application.setMoreAppsResponse(listResource.message);
            try {
                owner.parseItems(owner.application.getMoreAppsResponse());
            } catch (Exception e) {
                e.printStackTrace();
                owner.showError();
            }
        } else if (listResource.state == LoadState.ERROR) {
            owner.showError();
        }
    }
}
