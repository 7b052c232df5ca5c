/*
 * Feeds FacebookAdView outcomes back to NativeAdsLayout, where a failure tries the next queued
 * source and a success ends the queue.
 */
package garvivio.bananaone.widget.medium;

import app.callback.ResultCallback;

class FacebookLoadListener implements ResultCallback {

  final NativeAdsLayout owner;

  FacebookLoadListener(NativeAdsLayout owner) {
    this.owner = owner;
  }

  @Override public void onFailure() {
    owner.onLoadFailed();
  }

  @Override public void onSuccess() {
    owner.markLoaded();
  }
}
