/*
 * On an AdMob load failure, ignores the error code, reports failure to the owner's callback if one
 * is set, then empties the ad container.
 */
package garvivio.bananaone.widget.medium;

import com.google.android.gms.ads.AdListener;

class AdmobFailListener extends AdListener {

  final AdmobView owner;

  AdmobFailListener(AdmobView owner) {
    this.owner = owner;
  }

  @Override public void onAdFailedToLoad(int errorCode) {
    if (owner.callback != null) {
      owner.callback.onFailure();
    }
    owner.adContainer.removeAllViews();
  }
}
