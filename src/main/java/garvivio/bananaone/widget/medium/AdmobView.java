package garvivio.bananaone.widget.medium;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.callback.ResultCallback;
import app.resources.ViewIds;
import garvivio.bananaone.widget.medium.style.AdStyle;
import garvivio.bananaone.widget.medium.style.BaseNativeAdView;
import garvivio.bananaone.widget.medium.style.NativeAdStyle;

/**
 * AdMob native ad: a unified ad in the large layout, a content ad in the small one. The exit flag
 * picks the exit dialog's ad unit.
 */
public class AdmobView extends BaseNativeAdView {

    // The loaded UnifiedNativeAd or NativeContentAd
    Object loadedAd;

    public AdmobView(Context context, NativeAdStyle style, boolean exit) {
        super(context);
        this.exit = exit;
        // A null style keeps the field's current value; applyDefaults then runs on it either way.
        if (style != null) {
            this.style = style;
        }
        this.style.applyDefaults(context);
    }

    public void setOnLoadedResponse(ResultCallback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        // exit is read at load time, so changing it affects only later loads.
        String unitId = exit ? adPrefs.getGgIdNativeExit() : adPrefs.getGgIdNative();
        AdLoader.Builder builder = new AdLoader.Builder(context, unitId);
        // Only NATIVE_LARGE asks for unified ads; every other style loads a content ad.
        if (style.getStyle() == AdStyle.NATIVE_LARGE) {
            builder.forUnifiedNativeAd(new AdmobUnifiedListener(this));
        } else {
            builder.forContentAd(new AdmobContentListener(this));
        }
        // Failures from either format go to the same AdmobFailListener.
        builder.withAdListener(new AdmobFailListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    void populateUnifiedAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        TextView title = adView.findViewById(ViewIds.myTextViewAdsTitle);
        TextView body = adView.findViewById(ViewIds.myTextViewAdsBody);
        Button action = adView.findViewById(ViewIds.myButtonAction);
        title.setText(ad.getHeadline());
        body.setText(ad.getBody());
        action.setText(ad.getCallToAction());
        title.setTextColor(style.getTitleColor());
        body.setTextColor(style.getBodyColor());
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        // setNativeAd comes after the asset views are set, so the ad is registered with them in
        // place.
        adView.setNativeAd(ad);
        // Only unified ads get video callbacks; content ads register none.
        ad.getVideoController().setVideoLifecycleCallbacks(new AdmobVideoListener(this));
    }

    void populateContentAd(NativeContentAd ad, NativeContentAdView adView) {
        TextView title = adView.findViewById(ViewIds.myTextViewAdsTitle);
        TextView body = adView.findViewById(ViewIds.myTextViewAdsBody);
        Button action = adView.findViewById(ViewIds.myButtonAction);
        title.setText(ad.getHeadline());
        body.setText(ad.getBody());
        action.setText(ad.getCallToAction());
        title.setTextColor(style.getTitleColor());
        body.setTextColor(style.getBodyColor());
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        adView.setNativeAd(ad);
    }
}
