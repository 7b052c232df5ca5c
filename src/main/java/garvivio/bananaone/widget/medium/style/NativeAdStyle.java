/*
 * Holds the layout choice and colors a native ad view applies when rendering. Every color starts
 * null and the style starts as NATIVE_LARGE, and the setters only store values. applyDefaults
 * fills each still-null color from app color resources, clamps a negative corner radius to 0 and
 * restores a null style. Colors set before the style reaches the NativeAdView constructor are
 * kept, since only null ones are replaced.
 */
package garvivio.bananaone.widget.medium.style;

import android.content.Context;
import android.content.res.ColorStateList;

import com.belroria.terbarudng.R;

/**
 * Before invoking {@link garvivio.bananaone.widget.medium.NativeAdView#loadAd()}, make the necessary color changes by calling
 * any of the following methods.
 */
public class NativeAdStyle {
    /**
     * This defaults to NATIVE_LARGE; a null set later is turned back into NATIVE_LARGE only when
     * applyDefaults runs.
     */
    private AdStyle style = AdStyle.NATIVE_LARGE;
    private ColorStateList titleColor;
    private ColorStateList titleSecondaryColor;
    private ColorStateList titleTertiaryColor;
    private ColorStateList bodyColor;
    private ColorStateList ctaColor;
    private ColorStateList ctaTextColor;
    private ColorStateList bgColor;
    /**
     * This starts at 0f, and applyDefaults changes it only when it is negative.
     */
    private float cornerRadius;

    /**
     * Cau hinh background
     */
    public void setBgColor(ColorStateList bgColor) {
        // NativeAdView passes this to the CardView's setCardBackgroundColor.
        this.bgColor = bgColor;
    }

    /**
     * Text 2
     */
    public void setBodyColor(ColorStateList bodyColor) {
        // This is the color of the ad body TextView.
        this.bodyColor = bodyColor;
    }

    /**
     * Get background color
     */
    public ColorStateList getBgColor() {
        return bgColor;
    }

    /**
     * Get text body 2
     */
    public ColorStateList getBodyColor() {
        return bodyColor;
    }

    /**
     * Text title 1
     */
    public void setTitleColor(ColorStateList titleColor) {
        // This is the color of the ad title TextView.
        this.titleColor = titleColor;
    }

    /**
     * Text title 2
     */
    public void setTitleSecondaryColor(ColorStateList titleSecondaryColor) {
        this.titleSecondaryColor = titleSecondaryColor;
    }

    /**
     * Get text title 1
     */
    public ColorStateList getTitleColor() {
        return titleColor;
    }

    /**
     * Get text title 2
     */
    public ColorStateList getTitleSecondaryColor() {
        return titleSecondaryColor;
    }

    /**
     * Get text title 3
     */
    public ColorStateList getTitleTertiaryColor() {
        return titleTertiaryColor;
    }

    /**
     * Corner radius
     */
    public void setCornerRadius(float cornerRadius) {
        // NativeAdView passes this to CardView.setRadius, which takes pixels; a negative value
        // becomes 0 in applyDefaults.
        this.cornerRadius = cornerRadius;
    }

    /**
     * Get corner radius
     */
    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Button background color
     */
    public void setCtaColor(ColorStateList ctaColor) {
        // NativeAdView uses only the default color of this list, as a SRC_IN filter on the button
        // background.
        this.ctaColor = ctaColor;
    }

    /**
     * Button text color
     */
    public void setCtaTextColor(ColorStateList ctaTextColor) {
        // The whole list goes to the button's setTextColor, so pressed or disabled colors in it
        // take effect.
        this.ctaTextColor = ctaTextColor;
    }

    /**
     * Get button background color
     */
    public ColorStateList getCtaColor() {
        return ctaColor;
    }

    /**
     * Get button text color
     */
    public ColorStateList getCtaTextColor() {
        return ctaTextColor;
    }

    /**
     * Text title 3
     */
    public void setTitleTertiaryColor(ColorStateList titleTertiaryColor) {
        this.titleTertiaryColor = titleTertiaryColor;
    }

    /**
     * load style
     */
    public AdStyle getStyle() {
        return style;
    }

    /**
     * Set load style
     */
    public void setStyle(AdStyle style) {
        // null is accepted here; applyDefaults later restores NATIVE_LARGE.
        this.style = style;
    }

    // Set color mac dinh
    public void applyDefaults(Context context) {
        if (this.bgColor == null) {
            // ColorStateList.valueOf wraps the single resource color, so every view state gets the
            // same color.
            this.bgColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_bg_color));
        }
        if (this.ctaTextColor == null) {
            this.ctaTextColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_cta_text_color));
        }
        if (this.ctaColor == null) {
            this.ctaColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_cta_color));
        }
        if (this.titleTertiaryColor == null) {
            this.titleTertiaryColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_text_title_3));
        }
        if (this.titleSecondaryColor == null) {
            this.titleSecondaryColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_text_title_2));
        }
        if (this.bodyColor == null) {
            this.bodyColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_text_body));
        }
        if (this.titleColor == null) {
            this.titleColor = ColorStateList.valueOf(context.getResources().getColor(R.color.native_text_title));
        }

        // For example -4f becomes 0f, while 0f or any positive radius is kept.
        if (this.cornerRadius < 0) {
            this.cornerRadius = 0;
        }

        if (this.style == null) {
            this.style = AdStyle.NATIVE_LARGE;
        }
    }
}
