/*
 * Parses the campaign list off the main thread for a NativeAdView. Back on the main thread it
 * either hides the view and reports failure, or shows it, renders the list and reports success.
 */
package garvivio.bananaone.widget.medium;

import android.os.AsyncTask;
import android.view.View;

import app.model.AdConfig;
import app.payload.CampaignParser;

import java.util.List;

/**
 * Loads the apps list asynchronously
 */
class AppListLoadTask extends AsyncTask<Void, Void, List<AdConfig>> {

  final NativeAdView owner;

  AppListLoadTask(NativeAdView owner) {
    this.owner = owner;
  }

  @Override protected List<AdConfig> doInBackground(Void... params) {
    try {
      return CampaignParser.parseCampaigns(owner.context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any parse exception falls through to this null, which onPostExecute treats the same as an
    // empty list.
    return null;
  }

  @Override protected void onPostExecute(List<AdConfig> appList) {
    super.onPostExecute(appList);

    if (appList == null || appList.size() == 0 || owner.adPrefs.getOwnerNativeEnable() == 0) {
      owner.setVisibility(View.GONE);
      if (owner.callback != null) {
        owner.callback.onFailure();
      }
    } else {
      owner.setVisibility(View.VISIBLE);
      owner.renderAd(appList);
      if (owner.callback != null)
        owner.callback.onSuccess();
    }
  }
}
