/*
 * Reacts to a config load result: null and loading values are ignored, success stores the returned
 * message as the location config and starts loading, and an error continues with a stored config
 * if one exists or shows a network error dialog.
 */
package com.belroria.terbarudng.ui;

import androidx.lifecycle.Observer;
import app.model.state.LoadState;
import app.model.state.Resource;

class SplashStateObserver implements Observer<Resource> {

    final SplashActivity    activity;

    SplashStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource data) {
        if (data != null && data.state != LoadState.LOADING) {
            if (data.state == LoadState.SUCCESS) {
                activity.prefs.setLocConfig(data.message);
                activity.startLoading();
            } else if (data.state == LoadState.ERROR) {
                // fall back to stored data when the request fails
                if (!activity.prefs.getLocConfig().isEmpty()) {
                    activity.startLoading();
                } else {
                    activity.showNetworkErrorDialog();
                }
            }
        }
    }
}
