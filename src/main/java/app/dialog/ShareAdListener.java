/*
 * Shows the share dialog's ad layout when an ad load succeeds and hides it when the load fails.
 */
package app.dialog;

import android.view.View;

import app.callback.ResultCallback;

class ShareAdListener implements ResultCallback {

    private final ShareDialog owner;

    ShareAdListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        owner.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        owner.adLayout.setVisibility(View.VISIBLE);
    }
}
