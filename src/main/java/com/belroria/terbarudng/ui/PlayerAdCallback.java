package com.belroria.terbarudng.ui;

import android.view.View;
import app.callback.ResultCallback;

/**
 * Shows or hides the player's ad space from the ad load result; adsShown is cleared on either
 * outcome.
 */
class PlayerAdCallback implements ResultCallback {

    final MusicPlayerActivity.PlayerPagerAdapter     adapter;

    PlayerAdCallback(MusicPlayerActivity.PlayerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure() {
        // Both outcomes reset adsShown to false; only the layout visibility differs.
        adapter.activity.adsShown = false;
        // Hides the ad space when loading fails.
        adapter.activity.adsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        adapter.activity.adsShown = false;
        adapter.activity.adsLayout.setVisibility(View.VISIBLE);
    }

}
