/*
 * Connects the house promo view to NativeAdsLayout: a failure advances the source queue, and a
 * success marks the layout loaded.
 */
package garvivio.bananaone.widget.medium;

import app.callback.ResultCallback;

class PromoLoadListener implements ResultCallback {

  final NativeAdsLayout owner;

  PromoLoadListener(NativeAdsLayout owner) {
    this.owner = owner;
  }

  @Override public void onFailure() {
    owner.onLoadFailed();
  }

  @Override public void onSuccess() {
    owner.markLoaded();
  }
}
