package com.belroria.terbarudng.ui;

import android.os.Bundle;
import android.view.View;

import app.host.AdHost;

/**
 * Runs after the ad, successful or not, and opens the detail fragment for the pending action using
 * its title and id.
 */
class ResumeSongCallback implements AdHost.AdCallback {
    final RefreshRunnable refresh;

    ResumeSongCallback(RefreshRunnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onComplete(boolean success) {
        refresh.activity.searchLayout.setVisibility(View.GONE);

        // A category's name is kept in its url field and its id in its title field (CategoryParseTask).
        refresh.activity.setToolbarTitle(refresh.activity.pendingAction.getUrl());
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", refresh.activity.pendingAction.getUrl());
        arguments.putString("ID", refresh.activity.pendingAction.getTitle());
        MainActivity.callShowDetailFragment(refresh.activity, arguments);

    }

}
