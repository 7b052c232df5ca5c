/*
 * Same flow as the content listener but for unified ads: the ad becomes the owner's loaded ad, the
 * owner fills the large layout with it, that layout replaces whatever the container held, and
 * success is reported only after the new view is attached.
 */
package garvivio.bananaone.widget.medium;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.belroria.terbarudng.R;

class AdmobUnifiedListener
    implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  final AdmobView owner;

  AdmobUnifiedListener(AdmobView owner) {
    this.owner = owner;
  }

  @Override public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    owner.loadedAd = unifiedNativeAd;
    UnifiedNativeAdView adView =
        (UnifiedNativeAdView) owner.inflater.inflate(R.layout.native_layout_large_admob, null);
    owner.populateUnifiedAd(unifiedNativeAd, adView);
    owner.adContainer.removeAllViews();
    owner.adContainer.addView(adView);
    if (owner.callback != null) {
      owner.callback.onSuccess();
    }
  }
}
