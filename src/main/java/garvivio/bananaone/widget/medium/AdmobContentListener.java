/*
 * Handles a loaded AdMob content ad for its AdmobView: keeps it as the loaded ad, inflates the
 * small layout, has the owner fill it, makes it the container's only child, then reports success
 * if a callback is set.
 */
package garvivio.bananaone.widget.medium;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import com.belroria.terbarudng.R;

class AdmobContentListener implements NativeContentAd.OnContentAdLoadedListener {

  final AdmobView owner;

  AdmobContentListener(AdmobView owner) {
    this.owner = owner;
  }

  @Override public void onContentAdLoaded(NativeContentAd contentAd) {
    owner.loadedAd = contentAd;
    NativeContentAdView adView =
        (NativeContentAdView) owner.inflater.inflate(R.layout.native_layout_small_admod, null);
    owner.populateContentAd(contentAd, adView);
    owner.adContainer.removeAllViews();
    owner.adContainer.addView(adView);
    if (owner.callback != null) {
      owner.callback.onSuccess();
    }
  }
}
