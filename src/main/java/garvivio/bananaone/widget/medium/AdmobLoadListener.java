/*
 * Relays AdmobView results to NativeAdsLayout: a failure moves the layout to its next ad source,
 * and a success marks it loaded and ends the chain.
 */
package garvivio.bananaone.widget.medium;

import app.callback.ResultCallback;

class AdmobLoadListener implements ResultCallback {

  final NativeAdsLayout owner;

  AdmobLoadListener(NativeAdsLayout owner) {
    this.owner = owner;
  }

  @Override public void onFailure() {
    owner.onLoadFailed();
  }

  @Override public void onSuccess() {
    owner.markLoaded();
  }
}
