package app.model;

import app.ads2.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One own campaign (an app to promote): its titles and short descriptions (one is picked at
 * random), icon, banners, button text, package, html, link and rating.
 */
public class AdConfig {
    /**
     * Both lists start empty and are never null; the parser fills them through the getters, so
     * these return the live lists.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> shortDescriptions = new ArrayList<>();
    private String iconUrl;
    private String largeBannerUrl;
    private String featureBannerUrl;
    private String actionText;
    private String packageName;
    private String html;
    private String link;
    /**
     * Stays 0 when the JSON has no usable rate.
     */
    private float rate;

    /** The titles. */
    public List<String> getTitles() {
        return titles;
    }

    /** The short descriptions. */
    public List<String> getShortDescriptions() {
        return shortDescriptions;
    }

    /** A title picked at random, or "" when there is none. */
    public String randomTitle() {
        // randomInRange gets the first and last index of the list; the emptiness check comes first
        // because an empty list has no last index.
        return titles.isEmpty() ? "" : titles.get(RandomUtil.randomInRange(0, titles.size() - 1));
    }

    /** A short description picked at random, or "" when there is none. */
    public String randomShortDescription() {
        // The same rule as randomTitle, applied to the short descriptions.
        return shortDescriptions.isEmpty() ? "" : shortDescriptions.get(RandomUtil.randomInRange(0, shortDescriptions.size() - 1));
    }

    /** The icon URL. */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** The large banner URL. */
    public void setLargeBannerUrl(String largeBannerUrl) {
        this.largeBannerUrl = largeBannerUrl;
    }

    /** The feature banner URL. */
    public String getFeatureBannerUrl() {
        return featureBannerUrl;
    }

    public void setFeatureBannerUrl(String featureBannerUrl) {
        this.featureBannerUrl = featureBannerUrl;
    }

    /** The action button text. */
    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /** The package name of the promoted app. */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The html of the campaign. */
    public void setHtml(String html) {
        this.html = html;
    }

    /** The link that opens the promoted app's page. */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
