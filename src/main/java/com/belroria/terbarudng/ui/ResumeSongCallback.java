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
    public void onAdResult(boolean success) {
        refresh.activity.searchLayout.setVisibility(View.GONE);

        refresh.activity.setToolbarTitle(refresh.activity.pendingAction.getTitle());
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", refresh.activity.pendingAction.getTitle());
        arguments.putString("ID", refresh.activity.pendingAction.getId());
        MainActivity.callShowDetailFragment(refresh.activity, arguments);

    }

}
