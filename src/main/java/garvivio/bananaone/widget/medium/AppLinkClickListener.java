/*
 * Opens the bound AdConfig's link through the owning NativeAdView whenever the view it is attached
 * to is clicked.
 */
package garvivio.bananaone.widget.medium;

import android.view.View;

import app.model.AdConfig;

class AppLinkClickListener implements View.OnClickListener {

  final NativeAdView owner;
  final AdConfig app;

  AppLinkClickListener(NativeAdView owner, AdConfig app) {
    this.owner = owner;
    this.app = app;
  }

  @Override public void onClick(View v) {
    owner.openLink(app.getLink());
  }
}
