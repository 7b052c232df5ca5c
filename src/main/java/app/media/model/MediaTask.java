/*
 * Holds a task's name, thumbnail and category id, plus an ad flag and an AdConfig campaign. Each
 * is set independently: setAd does not touch the campaign, and setCampaign does not change the
 * flag. A new task starts with ad false and campaign null.
 */
package app.media.model;

import app.model.AdConfig;

public class MediaTask {
    private String thumb;
    private String categoryId;
    private String name;
    private boolean ad;
    /**
     * The campaign an ad tile shows.
     */
    private AdConfig campaign;

    /**
     * Only sets the flag. The campaign must be supplied separately through setCampaign.
     */
    public void setAd(boolean isAd){
        this.ad = isAd;
    }

    public AdConfig getCampaign() {
        return campaign;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isAd() {
        return ad;
    }

    public void setCampaign(AdConfig campaign) {
        this.campaign = campaign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

}
