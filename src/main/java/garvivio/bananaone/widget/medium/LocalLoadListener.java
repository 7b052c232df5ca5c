package garvivio.bananaone.widget.medium;

import app.callback.ResultCallback;

/**
 * Routes local ad results to the layout, advancing to the next source on failure.
 */
class LocalLoadListener implements ResultCallback {

  final NativeAdsLayout owner;

  LocalLoadListener(NativeAdsLayout owner) {
    this.owner = owner;
  }

  @Override public void onFailure() {
    owner.onLoadFailed();
  }

  @Override public void onSuccess() {
    owner.markLoaded();
  }
}
