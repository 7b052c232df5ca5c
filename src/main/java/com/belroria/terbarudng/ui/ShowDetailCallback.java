package com.belroria.terbarudng.ui;

import android.os.Bundle;
import android.view.View;

import app.host.AdHost;

/**
 * Runs after the ad, successful or not, and opens the detail fragment for the pending action using
 * its title and id.
 */
class ShowDetailCallback implements AdHost.AdCallback {
    final PendingTaskRunnable runnable;

    ShowDetailCallback(PendingTaskRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete(boolean success) {
        runnable.activity.searchLayout.setVisibility(View.GONE);

        // pendingAction is read when the ad completes, not when it started, so it must be non-null
        // by then; it supplies the title and both bundle values.
        runnable.activity.setToolbarTitle(runnable.activity.pendingAction.getName());
        Bundle arguments = new Bundle();
        arguments.putString("TITLE", runnable.activity.pendingAction.getName());
        arguments.putString("ID", runnable.activity.pendingAction.getCategoryId());
        MainActivity.callShowDetailFragment(runnable.activity, arguments);

    }

}
