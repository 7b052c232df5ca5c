package garvivio.bananaone.widget.medium;

import app.callback.ResultCallback;

/**
 * Routes Vungle results to the layout, advancing to the next source on failure.
 */
class VungleLoadListener implements ResultCallback {

  final NativeAdsLayout owner;

  VungleLoadListener(NativeAdsLayout owner) {
    this.owner = owner;
  }

  /**
   * Reports through the layout only; this listener keeps no state of its own.
   */
  @Override public void onFailure() {
    owner.onLoadFailed();
  }

  @Override public void onSuccess() {
    owner.markLoaded();
  }
}
