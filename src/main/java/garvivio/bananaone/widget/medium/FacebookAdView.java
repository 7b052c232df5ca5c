/*
 * Shows one Facebook native ad inside the card and container inherited from BaseNativeAdView.
 * loadAd requests a full native ad for the large style, using the exit or regular placement, or a
 * native banner for any other style, and only does so when the show flag and in-store flag are
 * both 1 and the placement id is non-empty. The SDK then calls back here: onAdLoaded binds the
 * matching ad into a freshly inflated layout and makes the view visible, while onError hides it.
 * Results go through the inherited callback, so setOnLoadedResponse belongs before loadAd.
 */
package garvivio.bananaone.widget.medium;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import app.callback.ResultCallback;
import com.belroria.terbarudng.R;
import app.resources.ViewIds;
import garvivio.bananaone.widget.medium.style.AdStyle;
import garvivio.bananaone.widget.medium.style.BaseNativeAdView;
import garvivio.bananaone.widget.medium.style.NativeAdMarker;
import garvivio.bananaone.widget.medium.style.NativeAdStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook Native banner
 */
public class FacebookAdView extends BaseNativeAdView implements NativeAdMarker,
    NativeAdListener {

  /**
   * Full native ad for the large style; onAdLoaded binds only when the SDK hands back this same
   * object.
   */
  private NativeAdBase nativeAd;
  /**
   * Banner ad used for every other style, checked against the loaded ad the same way.
   */
  private NativeBannerAd nativeBannerAd;

  /**
   * The exit flag selects the exit dialog's placement id when the style is NATIVE_LARGE.
   */
  public FacebookAdView(Context context, NativeAdStyle style, boolean exit) {
    super(context);
    this.exit = exit;
    if (style != null) {
      this.style = style;
    }
    // A null style leaves the inherited style field as it was; applyDefaults then runs on whatever
    // it holds.
    this.style.applyDefaults(context);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setOnLoadedResponse(ResultCallback listener) {
    callback = listener;
  }

  public void loadAd() {
    // Hidden from the start; only the bind methods make it visible again.
    setVisibility(GONE);
    if (style.getStyle() == AdStyle.NATIVE_LARGE) {
      String placementId;
      if (exit) {
        placementId = adPrefs.getFbIdNativeExit();
      } else {
        placementId = adPrefs.getFbIdNative();
      }
      if (adPrefs.getFbShow() == 1) {
        // Failures on this path are reported synchronously inside loadAd, so a NativeAdsLayout
        // owner moves on to its next source before this call returns.
        if (!placementId.equals("") && adPrefs.getInstore() == 1) {
          nativeAd = new NativeAd(context, placementId);
          nativeAd.setAdListener(this);
          nativeAd.loadAd();
        } else {
          if (callback != null) {
            callback.onFailure();
          }
          setVisibility(GONE);
        }
      } else {
        if (callback != null) {
          callback.onFailure();
        }
        setVisibility(GONE);
      }
    } else {
      // load native banner
      String placementId = adPrefs.getFbIdBanner();
      if (adPrefs.getFbShow() == 1) {
        // Same gating as the large branch, but with the banner placement id.
        if (!placementId.equals("") && adPrefs.getInstore() == 1) {
          nativeBannerAd = new NativeBannerAd(context, placementId);
          nativeBannerAd.setAdListener(this);
          nativeBannerAd.loadAd();
        } else {
          if (callback != null) {
            callback.onFailure();
          }
          setVisibility(GONE);
        }
      } else {
        if (callback != null) {
          callback.onFailure();
        }
        setVisibility(GONE);
      }
    }
  }

  @Override public void onLoggingImpression(Ad ad) {
  }

  @Override public void onAdLoaded(Ad ad) {
    if (callback != null) {
      callback.onSuccess();
    }
    if (style.getStyle() == AdStyle.NATIVE_LARGE) {
      // Drops a load for any other ad object, such as one created by an earlier loadAd on this
      // view.
      if (nativeAd == null || nativeAd != ad) {
        return;
      }
      // Unregister last ad
      nativeAd.unregisterView();
      bindNativeAd((NativeAd) nativeAd);
    } else {
      if (nativeBannerAd == null || nativeBannerAd != ad) {
        return;
      }
      // Unregister last ad
      nativeBannerAd.unregisterView();
      bindBannerAd(nativeBannerAd);
    }
  }

  /**
   * Every error, whatever its code, reports failure and keeps the view hidden.
   */
  @Override public void onError(Ad ad, AdError error) {
    if (callback != null) {
      callback.onFailure();
    }
    setVisibility(GONE);
  }

  @Override public void onAdClicked(Ad ad) {
  }

  @Override public void onMediaDownloaded(Ad ad) {
  }

  /**
   * Inflates the large layout, puts it in the container, fills its text from the ad, registers
   * interactions, tags the views and applies the style.
   */
  private void bindNativeAd(NativeAd ad) {
    setVisibility(VISIBLE);
    View adView = inflater.inflate(R.layout.native_layout_large_fb, null);

    // Add the AdChoices icon
    RelativeLayout adChoicesContainer =
        adView.findViewById(ViewIds.ad_choices_container);

    // Clearing first keeps exactly one ad layout in the container across repeated loads.
    adContainer.removeAllViews();
    adContainer.addView(adView);

    // Layouts without the AdChoices container skip the icon; index 0 places it ahead of the
    // container's existing children.
    if (adChoicesContainer != null) {
      AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
      adChoicesContainer.addView(adChoicesView, 0);
    }

    AdIconView nativeAdIcon = adView.findViewById(ViewIds.myImageViewIcon);
    TextView nativeAdTitle = adView.findViewById(ViewIds.myTextViewAdsTitle);
    TextView nativeAdBody = adView.findViewById(ViewIds.myTextViewAdsBody);
    MediaView nativeAdMedia = adView.findViewById(ViewIds.native_ad_media);
    TextView sponsoredLabel =
        adView.findViewById(ViewIds.native_ad_sponsored_label);

    nativeAdMedia.setListener(new FacebookMediaListener(this));

    TextView nativeAdSocialContext =
        adView.findViewById(ViewIds.native_ad_social_context);
    Button nativeAdCallToAction = adView.findViewById(ViewIds.myButtonAction);

    // Setting the Text
    nativeAdSocialContext.setText(ad.getAdSocialContext());
    nativeAdCallToAction.setText(ad.getAdCallToAction());
    // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no call to
    // action.
    nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE
        : View.INVISIBLE);
    nativeAdTitle.setText(ad.getAdvertiserName());
    nativeAdBody.setText(ad.getAdBodyText());
    sponsoredLabel.setText(ad.getSponsoredTranslation());

    // Specify the clickable areas.
    List<View> clickableViews = new ArrayList<>();
    // Icon, media and button take clicks; the title and body are left out here and only tagged
    // below.
    clickableViews.add(nativeAdIcon);
    clickableViews.add(nativeAdMedia);
    clickableViews.add(nativeAdCallToAction);
    ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    // Tag views
    NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
    NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
    NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
    NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext,
        NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
    NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction,
        NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    // Colors and radius come from the style after its defaults were applied in the constructor;
    // the card is the inherited one, not part of the inflated layout.
    nativeAdTitle.setTextColor(style.getTitleColor());
    cardView.setCardBackgroundColor(style.getBgColor());
    cardView.setRadius(style.getCornerRadius());
    nativeAdBody.setTextColor(style.getBodyColor());
    nativeAdSocialContext.setTextColor(style.getTitleSecondaryColor());
    // SRC_IN replaces the button background's colors with the CTA list's default color while
    // keeping the drawable's shape.
    nativeAdCallToAction.getBackground()
        .setColorFilter(style.getCtaColor().getDefaultColor(), PorterDuff.Mode.SRC_IN);
    nativeAdCallToAction.setTextColor(style.getCtaTextColor());
  }

  /**
   * Banner variant: the small layout, no media view or body text, and the icon is handed to the
   * SDK as the icon view.
   */
  private void bindBannerAd(NativeBannerAd ad) {
    setVisibility(VISIBLE);
    View adView = inflater.inflate(R.layout.native_layout_small_fb, null);

    // Add the AdChoices icon
    RelativeLayout adChoicesContainer =
        adView.findViewById(ViewIds.ad_choices_container);

    adContainer.removeAllViews();
    adContainer.addView(adView);

    if (adChoicesContainer != null) {
      AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
      adChoicesContainer.addView(adChoicesView, 0);
    }

    // Create native UI using the ad metadata.
    TextView adTitle = adView.findViewById(ViewIds.myTextViewAdsTitle);
    TextView adSocialContext =
        adView.findViewById(ViewIds.native_ad_social_context);
    TextView sponsoredLabel =
        adView.findViewById(ViewIds.native_ad_sponsored_label);
    AdIconView adIconView = adView.findViewById(ViewIds.myImageViewIcon);
    Button nativeAdCallToAction = adView.findViewById(ViewIds.myButtonAction);

    // Setting the Text
    nativeAdCallToAction.setText(ad.getAdCallToAction());
    nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE
        : View.INVISIBLE);
    adTitle.setText(ad.getAdvertiserName());
    adSocialContext.setText(ad.getAdSocialContext());
    sponsoredLabel.setText(ad.getSponsoredTranslation());

    // Register the Title and CTA button to listen for clicks.
    List<View> clickableViews = new ArrayList<>();
    // In the banner, only the title and the button are clickable.
    clickableViews.add(adTitle);
    clickableViews.add(nativeAdCallToAction);
    ad.registerViewForInteraction(adView, adIconView, clickableViews);

    adTitle.setTextColor(style.getTitleColor());
    cardView.setCardBackgroundColor(style.getBgColor());
    cardView.setRadius(style.getCornerRadius());
    adSocialContext.setTextColor(style.getTitleSecondaryColor());
    nativeAdCallToAction.getBackground()
        .setColorFilter(style.getCtaColor().getDefaultColor(), PorterDuff.Mode.SRC_IN);
    nativeAdCallToAction.setTextColor(style.getCtaTextColor());
  }
}
