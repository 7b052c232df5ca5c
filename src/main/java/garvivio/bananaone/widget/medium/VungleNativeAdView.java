/*
 * Shows a native ad from the Vungle SDK in the base card container. loadAd hides the view and
 * either starts SDK init with a VungleInitCallback or goes straight to showIfReady. showIfReady
 * renders at once when an ad can play; otherwise it requests a load whose VungleLoadCallback
 * renders on success. renderNativeAd finishes any previous ad before it fetches and adds a new
 * native view.
 */
package garvivio.bananaone.widget.medium;

import android.content.Context;
import android.view.View;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;

import app.callback.ResultCallback;
import garvivio.bananaone.widget.medium.style.BaseNativeAdView;

public class VungleNativeAdView extends BaseNativeAdView {

    /**
     * Both callbacks are created once per view and keep a reference to it, so repeated loads reuse
     * the same instances.
     */
    private final LoadAdCallback loadCallback = new VungleLoadCallback(this);
    private final PlayAdCallback playCallback = new VunglePlayCallback(this);
    private VungleNativeAd nativeAd;

    protected VungleNativeAdView(Context context) {
        super(context);
    }

    public void setOnLoadedResponse(ResultCallback callback) {
        this.callback = callback;
    }

    // Vungle inject ads
    final void renderNativeAd() {
        setVisibility(VISIBLE);
        adContainer.removeAllViews();
        // The previous ad is finished before the field is replaced, so the view holds at most one
        // native ad.
        if (nativeAd != null) nativeAd.finishDisplayingAd();
        nativeAd = Vungle.getNativeAd(adPrefs.getVungleIdNative(), playCallback);

        View nativeAdView = nativeAd.renderNativeView();
        adContainer.addView(nativeAdView);
    }

    final void showIfReady() {
        // A null or empty native placement id fails at once, without asking the SDK.
        if (adPrefs.getVungleIdNative() != null && !adPrefs.getVungleIdNative().equals("")) {
            if (Vungle.canPlayAd(adPrefs.getVungleIdNative())) {
                if (callback != null) callback.onSuccess();
                renderNativeAd();
            } else {
                // When no ad is ready, the load callback renders it later if the load succeeds.
                if (loadCallback != null) Vungle.loadAd(adPrefs.getVungleIdNative(), loadCallback);
            }
        } else {
            adContainer.removeAllViews();
            if (callback != null) callback.onFailure();
        }
    }

    public void loadAd() {
        setVisibility(GONE);
        // Init runs only while the SDK is uninitialized and getRetryCount(3) is positive; in every
        // other case showIfReady runs directly.
        if (!Vungle.isInitialized() && adPrefs.getRetryCount(3) > 0) {
            Vungle.init(adPrefs.getVungleIdFull(), context.getApplicationContext(), new VungleInitCallback(this));
        } else showIfReady();
    }
}
