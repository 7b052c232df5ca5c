package com.belroria.terbarudng.ui;

import android.view.View;
import app.callback.ResultCallback;

class BannerAdCallback implements ResultCallback {

    final MusicPlayerActivity.PlayerPagerAdapter     owner;

    BannerAdCallback(MusicPlayerActivity.PlayerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        // Both outcomes reset adsShown to false; only the layout visibility differs.
        owner.activity.adsShown = false;
        // Hides the ad space when loading fails.
        owner.activity.adsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        owner.activity.adsShown = false;
        owner.activity.adsLayout.setVisibility(View.VISIBLE);
    }

}
