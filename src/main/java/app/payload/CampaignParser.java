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
        JSONArray array = new JSONArray(data);
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            AdConfig item = new AdConfig();
            JSONArray titles = obj.optJSONArray("title");
            for (int j = 0; titles != null && j < titles.length(); j++) {
                item.getTitles().add(titles.optString(j));
            }
            JSONArray shortDescs = obj.optJSONArray("short_des");
            for (int j = 0; shortDescs != null && j < shortDescs.length(); j++) {
                item.getShortDescriptions().add(shortDescs.optString(j));
            }
            item.setIconUrl(obj.optString("small_icon"));
            item.setLargeBannerUrl(obj.optString("large_banner"));
            item.setFeatureBannerUrl(obj.optString("feature_banner"));
            item.setActionText(obj.optString("action_button"));
            item.setPackageName(obj.optString("package_name"));
            item.setHtml(obj.optString("html"));
            item.setLink(obj.optString("url"));
            item.setRate((float) obj.optDouble("rate", 0));
            campaigns.add(item);
        }
        return campaigns;
    }
}
