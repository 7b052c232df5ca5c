package com.belroria.terbarudng.ui.category;

import com.belroria.terbarudng.ui.list.BannerAdapter;

/**
 * A banner tap first shows an ad, and the game opens in the ad's callback.
 */
class ItemClickCallback implements BannerAdapter.BannerClickCallback {
    final GameCategoryFragment fragment;

    ItemClickCallback(GameCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(int index) {
        fragment.app.showAd(new DeleteResultListener(ItemClickCallback.this, index));
    }
}
