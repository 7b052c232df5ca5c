/*
 * Click handler that passes the bound AdConfig's link to its NativeAdView's openLink; which view
 * was clicked is ignored.
 */
package garvivio.bananaone.widget.medium;

import android.view.View;

import app.model.AdConfig;

class AppInfoClickListener implements View.OnClickListener {

  final NativeAdView owner;
  final AdConfig app;

  AppInfoClickListener(NativeAdView owner, AdConfig app) {
    this.owner = owner;
    this.app = app;
  }

  @Override public void onClick(View v) {
    owner.openLink(app.getLink());
  }
}
