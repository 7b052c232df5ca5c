/*
 * Tries ad sources one after another until one fills the layout. buildLoadOrder turns the stored
 * ad settings into a queue of source codes, and loadAds starts the head of that queue. Each source
 * view is created fresh as the layout's only child, with a listener that calls back into
 * onLoadFailed or markLoaded. A failure drops the head and starts the next source; success clears
 * the queue; an emptied queue reports failure to the outer listener and hides the layout. setExit
 * and setOnLoadedResponse therefore belong before loadAds.
 */
package garvivio.bananaone.widget.medium;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads2.AdPrefs;
import app.ads2.RandomUtil;
import app.callback.ResultCallback;
import app.model.AdConfig;
import app.payload.CampaignParser;
import com.belroria.terbarudng.R;
import garvivio.bananaone.widget.medium.style.AdStyle;
import garvivio.bananaone.widget.medium.style.NativeAdMarker;
import garvivio.bananaone.widget.medium.style.NativeAdStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Load multiple ad platforms
 */
public class NativeAdsLayout extends LinearLayout implements NativeAdMarker {

  // order list to load ads;
  // 0: facebook, 1: admob, 2: vungle, 3: app promo
  private List<Integer> loadOrder = new ArrayList<>();

  /**
   * Always set by the attribute constructors; the style constructor leaves it null when given a
   * null style, and applyDefaults then throws.
   */
  protected NativeAdStyle style;
  /**
   * Outer listener, notified when a source succeeds or when no source is left to try.
   */
  private ResultCallback loadedListener;
  private boolean loaded;
  private Context context;
  private AdPrefs adSettings;

  private AdmobView admobView;
  private FacebookAdView facebookView;
  private NativeAdView promoView;
  private VungleNativeAdView vungleView;

  /**
   * Passed only to the AdMob and Facebook views, which choose exit placements from it; false
   * unless setExit is called.
   */
  private boolean exit;

  public NativeAdsLayout(Context context, NativeAdStyle style) {
    super(context);
    this.exit = false;    // default
    this.context = context;
    this.adSettings = AdPrefs.getInstance(context);
    if (style != null) {
      this.style = style;
    }
    this.style.applyDefaults(context);
  }

  public NativeAdsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public NativeAdsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    this.context = context;
    this.adSettings = AdPrefs.getInstance(context);
    // A new style is created on each call, so every XML-inflated layout owns its own style object.
    this.style = new NativeAdStyle();
    if (attrs != null) {
      TypedArray styles =
          context.obtainStyledAttributes(attrs, R.styleable.SmartAdsAttrs);
      // Absent attributes give size code 1, a radius of -1 and null color lists, and applyDefaults
      // then receives those values.
      style.setStyle(
          AdStyle.fromValue(styles.getInt(R.styleable.SmartAdsAttrs_sm_adsSize, 1)));
      style.setCornerRadius(
          styles.getDimensionPixelSize(R.styleable.SmartAdsAttrs_sm_corner_radius, -1));
      style.setBgColor(styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_bg_color));
      style.setTitleColor(
          styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_title_color));
      style.setBodyColor(styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_body_color));
      style.setTitleSecondaryColor(
          styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_text_title_2_color));
      style.setTitleTertiaryColor(
          styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_text_title_3_color));
      style.setCtaColor(styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_cta_color));
      style.setCtaTextColor(
          styles.getColorStateList(R.styleable.SmartAdsAttrs_sm_cta_text_color));
      styles.recycle();
    }
    style.applyDefaults(context);
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * True only when an apps-for-app key is set and parsing the campaigns yields at least one entry;
   * the parse runs on the calling thread, and any exception counts as no cached ads.
   */
  private boolean hasCachedAds() {
    String apiKey = adSettings.getAppsForApp();
    if (apiKey != null && !apiKey.equals("")) {
      try {
        List<AdConfig> adList = CampaignParser.parseCampaigns(context);
        return adList != null && adList.size() != 0;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  private void showAdmob() {
    // Each show method discards the previous source view, adds the new one to fill the layout and
    // sets its listener before loadAd, because a source may report its result synchronously inside
    // loadAd.
    removeAllViews();
    admobView = new AdmobView(context, style, exit);
    addView(admobView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    admobView.setOnLoadedResponse(new AdmobLoadListener(this));
    admobView.loadAd();
  }

  final void onLoadFailed() {
    if (loadOrder.size() > 0) {
      // remove(0) drops by position, the head that just failed, not the code value 0. Example:
      // queue [1, 0, 2] with AdMob failing becomes [0, 2] and Facebook starts next.
      loadOrder.remove(0);
    }
    // When the last queued source fails, the queue is empty, the outer listener gets onFailure and
    // the layout hides.
    if (loadOrder.size() == 0) {
      if (loadedListener != null) {
        loadedListener.onFailure();
      }
      setVisibility(GONE);
    } else {
      showNext();
    }
  }

  private void showFacebook() {
    removeAllViews();
    facebookView = new FacebookAdView(context, style, exit);
    addView(facebookView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    facebookView.setOnLoadedResponse(new FacebookLoadListener(this));
    facebookView.loadAd();
  }

  private void showAppPromo() {
    removeAllViews();
    promoView = new NativeAdView(context, style);
    addView(promoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    promoView.setOnLoadedResponse(new PromoLoadListener(this));
    promoView.loadAd();
  }

  private void showVungle() {
    removeAllViews();
    vungleView = new VungleNativeAdView(context);
    addView(vungleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    vungleView.setOnLoadedResponse(new VungleLoadListener(this));
    vungleView.loadAd();
  }

  /**
   * Starts the source at the head without removing it; the head is removed only when that source
   * fails. Codes other than 0 to 3 start nothing.
   */
  private void showNext() {
    if (loadOrder.size() > 0) {
      int adType = loadOrder.get(0);
      switch (adType) {
        case 0:
          showFacebook();
          break;
        case 1:
          showAdmob();
          break;
        case 2:
          showVungle();
          break;
        case 3:
          showAppPromo();
          break;
      }
    }
  }

  final void markLoaded() {
    loaded = true;
    if (loadedListener != null) {
      loadedListener.onSuccess();
    }
    setVisibility(VISIBLE);
    // Clearing the queue lets the next loadAds call rebuild it and start over.
    loadOrder.clear();
  }

  /**
   * Clears the saved order and rebuilds the order in which ad sources are tried.
   */
  public void buildLoadOrder() {
    loadOrder.clear();
    String fbId = adSettings.getFbIdNative();
    String admobId = adSettings.getGgIdNative();
    boolean admobAllowed = adSettings.getGgShow() == 1;
    boolean fbAllowed = adSettings.getFbShow() == 1;

    // AdMob or Facebook qualifies only when its show flag is 1, its native id is non-empty and the
    // in-store flag is 1.
    boolean admobOk = admobAllowed && (!admobId.equals("")) &&
        adSettings.getInstore() == 1;
    boolean fbOk = fbAllowed && (!fbId.equals("")) &&
        adSettings.getInstore() == 1;

    // With both eligible, a random pick sets the order: 0 puts Facebook first, and any other
    // result puts AdMob first.
    if (admobOk && fbOk) {
      // both enabled
      int rand = RandomUtil.randomInRange(0, 1);
      if (rand == 0) {
        loadOrder.add(0);
        loadOrder.add(1);
      } else {
        loadOrder.add(1);
        loadOrder.add(0);
      }
    } else if (fbOk) {
      loadOrder.add(0);
    } else if (admobOk) {
      loadOrder.add(1);
    }

    // Vungle ads only for the large layout
    if (style.getStyle() == AdStyle.NATIVE_LARGE) {
      // Also needs the Vungle show flag at 1 and a non-empty Vungle native id.
      if (adSettings.getVungleShow() == 1) {
        if (!adSettings.getVungleIdNative().isEmpty()) {
          loadOrder.add(2);
        }
      }
    }

    // The house promo always goes last and needs ads enabled, cached campaigns and the
    // owner-native flag at 1. Example: large style with everything eligible and a random 1 gives
    // [1, 0, 2, 3].
    if (AdPrefs.getInstance(context).isAdsEnabled()) {
      if (hasCachedAds() && adSettings.getOwnerNativeEnable() == 1) {
        loadOrder.add(3);
      }
    }
  }

  public void setExit(boolean exit) {
    this.exit = exit;
  }

  public void setOnLoadedResponse(ResultCallback listener) {
    this.loadedListener = listener;
  }

  public void loadAds() {
    // Acts only when the queue is empty, so a call while a chain is still running does nothing.
    if (loadOrder.size() == 0) {
      // re-get ads type
      buildLoadOrder();
      if (loadOrder.size() > 0) {
        showNext();
      } else {
        // With no eligible source, the layout is hidden only when a listener is set.
        if (loadedListener != null) {
          loadedListener.onFailure();
          setVisibility(GONE);
        }
      }
    }
  }
}
