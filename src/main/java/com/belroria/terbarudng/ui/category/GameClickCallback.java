/*
 * Banner click handler that shows an ad and opens the clicked game only from the ad's completion
 * callback.
 */
package com.belroria.terbarudng.ui.category;

import com.belroria.terbarudng.ui.list.BannerAdapter;

class GameClickCallback implements BannerAdapter.BannerClickCallback {
    final GameCategoryFragment fragment;

    GameClickCallback(GameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(int index) {
        // The index is carried in OpenGameCallback until the ad finishes.
        fragment.app.showAd(new OpenGameCallback(GameClickCallback.this, index));
    }
}
