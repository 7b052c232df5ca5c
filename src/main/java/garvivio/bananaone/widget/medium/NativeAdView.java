/*
 * Shows a self-promoted native ad inside the card built by BaseNativeAdView. loadAd hides the view
 * and, when AdPrefs reports ads enabled, starts an AppListLoadTask bound to this view on the
 * thread-pool executor; otherwise it reports failure to the stored ResultCallback at once.
 * renderAd builds the small or large layout from the style, picks one AdConfig at random from the
 * list, and fills icon, texts, rating and feature image through Picasso. It then applies the
 * NativeAdStyle colors to the card, texts and button.
 */
package garvivio.bananaone.widget.medium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.ads2.AdPrefs;
import app.ads2.AppUtils;
import app.ads2.RandomUtil;
import app.callback.ResultCallback;
import app.model.AdConfig;
import app.resources.DrawableIds;
import com.belroria.terbarudng.R;
import app.resources.ViewIds;
import app.payload.AppConstants;
import garvivio.bananaone.widget.medium.style.AdStyle;
import garvivio.bananaone.widget.medium.style.BaseNativeAdView;
import garvivio.bananaone.widget.medium.style.NativeAdMarker;
import garvivio.bananaone.widget.medium.style.NativeAdStyle;
import androidx.palette.graphics.Palette;

public class NativeAdView extends BaseNativeAdView implements NativeAdMarker {
    /**
     * Holds the most recent load task; each loadAd call replaces it with a new one.
     */
    private AsyncTask<Void, Void, List<AdConfig>> loadTask;

    public NativeAdView(Context context, NativeAdStyle customStyle) {
        super(context);

        // A null customStyle keeps the default NativeAdStyle made by the base constructor, and
        // applyDefaults then fills any color still unset.
        if (customStyle != null) {
            style = customStyle;
        }
        style.applyDefaults(context);
    }

    /**
     * Set this before loadAd, because when ads are disabled loadAd reports failure straight away
     * on the caller's thread.
     */
    public void setOnLoadedResponse(ResultCallback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        // The view is hidden before any ad content exists; this method itself never makes it
        // visible.
        setVisibility(GONE);

        // Only when ads are enabled is a background task created; the callback is not called from
        // this branch here.
        if (AdPrefs.getInstance(context).isAdsEnabled()) {
            loadTask = new AppListLoadTask(this);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (callback != null) callback.onFailure();
        }
    }

    // Them native vao view
    void renderAd(List<AdConfig> apps) {
        adContainer.removeAllViews();
        View nativeView;
        // NATIVE_BANNER picks the small layout; every other style, including NATIVE_LARGE, picks
        // the large one.
        if (style.getStyle() == AdStyle.NATIVE_BANNER) {
            // Inflating with a null parent means the root's layout params are not resolved until
            // the view is added to adContainer below.
            nativeView = inflater.inflate(R.layout.native_layout_small_owner, null);
        } else {
            nativeView = inflater.inflate(R.layout.native_layout_large_owner, null);
        }

        adContainer.removeAllViews();
        adContainer.addView(nativeView);

        // Chon randomads native ads
        int indexAd = RandomUtil.randomInRange(0, apps.size() - 1);

        // Anh icon
        RoundedImageView imgIconAd = nativeView.findViewById(ViewIds.myImageViewIcon);
        // Text title text body cua quang cao
        TextView tvAdsTitle = nativeView.findViewById(ViewIds.myTextViewAdsTitle);
        // The title, body and action button exist in both layouts, so they are looked up before
        // the style check.
        TextView tvAdsBody = nativeView.findViewById(ViewIds.myTextViewAdsBody);
        Button btnAction = nativeView.findViewById(ViewIds.myButtonAction);

        // Fields are mapped by getter. getIconUrl gives the icon URL, getFeatureBannerUrl the feature
        // image, and randomTitle, randomShortDescription and getActionText the title, body and
        // button text.
        AdConfig app = apps.get(indexAd);

        // Anh nho hinh game
        if (app.getIconUrl() != null && !app.getIconUrl().isEmpty()) {
            // The icon is requested only for a non-empty URL; the placeholder is shown while
            // loading and again if the load fails.
            Picasso.with(context).load(app.getIconUrl()).placeholder(DrawableIds.ic_loading_holder).error(DrawableIds.ic_loading_holder).into(imgIconAd);
        }

        // Load anh to
        if (style.getStyle() == AdStyle.NATIVE_LARGE) {
            // The feature image, background view and rating bar are looked up only in this branch,
            // because they are read only for NATIVE_LARGE.
            ImageView imgFeature = nativeView.findViewById(ViewIds.myImageViewFeature);
            View myViewBg = nativeView.findViewById(ViewIds.myViewBg);

            RatingBar ratingAd = nativeView.findViewById(ViewIds.ad_stars);

            if (app.getFeatureBannerUrl() != null && !app.getFeatureBannerUrl().isEmpty()) {
                // The feature image uses the larger loading placeholder both while loading and on
                // error.
                Picasso.with(context).load(app.getFeatureBannerUrl()).placeholder(DrawableIds.bg_loading_large).error(DrawableIds.bg_loading_large).into(imgFeature);
                // The same URL is loaded a second time into a BitmapColorTarget tied to myViewBg,
                // apart from the ImageView load above.
                Picasso.with(context).load(app.getFeatureBannerUrl()).into(new BitmapColorTarget(this, myViewBg));
            }

            // The rating bar shows the value from getRate of the chosen app.
            ratingAd.setRating(app.getRate());

            // Tapping the feature image uses a listener bound to the same chosen AdConfig as the
            // button.
            imgFeature.setOnClickListener(new AppLinkClickListener(this, app));
        }

        tvAdsTitle.setText(app.randomTitle());
        tvAdsBody.setText(app.randomShortDescription());
        btnAction.setText(app.getActionText());

        // The action button's listener is also bound to the chosen AdConfig, so both click targets
        // refer to one ad.
        btnAction.setOnClickListener(new AppInfoClickListener(this, app));

        // Set color
        tvAdsTitle.setTextColor(style.getTitleColor());
        // The card background and corner radius come from the style, after applyDefaults has
        // filled any null colors.
        cardView.setCardBackgroundColor(style.getBgColor());
        cardView.setRadius(style.getCornerRadius());
        tvAdsBody.setTextColor(style.getBodyColor());
        // Only the default color of the CTA ColorStateList is used; SRC_IN tints the button
        // background drawable while keeping its shape.
        btnAction.getBackground().setColorFilter(style.getCtaColor().getDefaultColor(), PorterDuff.Mode.SRC_IN);
        // Unlike the background tint, the text color takes the whole ColorStateList, so its state
        // colors still apply.
        btnAction.setTextColor(style.getCtaTextColor());
    }

    int extractColor(Bitmap bitmap) {
        // Palette builds its swatches from the bitmap on the calling thread, and getDominantColor
        // returns the parsed fallback when no dominant swatch is found.
        return Palette.from(bitmap).generate().getDominantColor(Color.parseColor("#403f4d"));
    }

    // AB clicked Mo link
    public void openLink(String link) {
        // Replaces {SOURCE} with "1" and {ADS_TYPE} with the native type. link must not be
        // null.
        AppUtils.openStoreOrUrl(context, link.replace("{SOURCE}", "1").replace("{ADS_TYPE}", AppConstants.nativeType));
    }
}
