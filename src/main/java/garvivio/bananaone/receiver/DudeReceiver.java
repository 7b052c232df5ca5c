package garvivio.bananaone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads2.AppUtils;
import app.ads2.NotificationHelper;
import app.ads2.RandomUtil;
import app.model.AdConfig;

import java.util.List;

/**
 * Receives the alarms of AlarmScheduler and shows a promo notification for one own campaign
 * picked at random, when there is one.
 */
public class DudeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        List<AdConfig> campaigns = AppUtils.getFilteredCampaigns(context);
        if (!campaigns.isEmpty()) {
            // Asks for 0 to size - 1, so with 3 campaigns the range is 0 to 2; an empty list never
            // gets here.
            AdConfig campaign = campaigns.get(RandomUtil.randomInRange(0, campaigns.size() - 1));
            NotificationHelper.showNotification(context, campaign.randomTitle(), campaign.randomShortDescription(),
                    campaign.getIconUrl(), campaign.getLink());
        }
    }
}
