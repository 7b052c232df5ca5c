package app.payload;

import android.content.Context;

import app.ads2.AdPrefs;
import app.model.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the own campaigns of the ad configuration, stored as a JSON array in AdPrefs
 * (getAppsForApp), in the fields of the "more apps" list.
 */
public class CampaignParser {

    /**
     * An empty setting gives an empty list; malformed JSON throws.
     */
    public static List<AdConfig> parseCampaigns(Context context) throws JSONException {
        List<AdConfig> campaigns = new ArrayList<>();
        String data = AdPrefs.getInstance(context).getAppsForApp();
        if (data.isEmpty()) {
            return campaigns;
        }
        // Malformed JSON throws here, and the whole list is lost.
        JSONArray array = new JSONArray(data);
        for (int i = 0; i < array.length(); i++) {
            // Every element must be an object; any other element throws and drops all campaigns.
            JSONObject json = array.getJSONObject(i);
            AdConfig campaign = new AdConfig();
            // A missing or non-array "title" leaves the list empty, so randomTitle gives "".
            JSONArray titles = json.optJSONArray("title");
            for (int j = 0; titles != null && j < titles.length(); j++) {
                // Non-string elements are kept as their text.
                campaign.getTitles().add(titles.optString(j));
            }
            JSONArray shortDescs = json.optJSONArray("short_des");
            for (int j = 0; shortDescs != null && j < shortDescs.length(); j++) {
                campaign.getShortDescriptions().add(shortDescs.optString(j));
            }
            // optString gives "" for missing keys, never null, so readers check isEmpty.
            campaign.setIconUrl(json.optString("small_icon"));
            campaign.setLargeBannerUrl(json.optString("large_banner"));
            campaign.setFeatureBannerUrl(json.optString("feature_banner"));
            campaign.setActionText(json.optString("action_button"));
            campaign.setPackageName(json.optString("package_name"));
            campaign.setHtml(json.optString("html"));
            campaign.setLink(json.optString("url"));
            // A missing or non-numeric rate becomes 0.
            campaign.setRate((float) json.optDouble("rate", 0));
            campaigns.add(campaign);
        }
        return campaigns;
    }
}
