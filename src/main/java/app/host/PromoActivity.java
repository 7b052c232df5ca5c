package app.host;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belroria.terbarudng.R;
import com.squareup.picasso.Picasso;

import app.ads2.AppUtils;
import app.model.AdConfig;
import app.payload.AppConstants;
import app.resources.ViewIds;

/**
 * The own campaign of AdHost.playNativeAds as an interstitial, in the large promo card; leaving
 * it ends the ad.
 */
public class PromoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_layout_large_owner);
        // promo is not passed in the intent; playNativeAds must set it before this starts.
        final AdConfig campaign = ((AdHost) getApplication()).promo;
        ((TextView) findViewById(ViewIds.myTextViewAdsTitle)).setText(campaign.randomTitle());
        ((TextView) findViewById(ViewIds.myTextViewAdsBody)).setText(campaign.randomShortDescription());
        ((RatingBar) findViewById(ViewIds.ad_stars)).setRating(campaign.getRate());
        // optString gives "" for a missing key, so the empty string is checked as well as null.
        if (campaign.getFeatureBannerUrl() != null && !campaign.getFeatureBannerUrl().isEmpty()) {
            Picasso.with(this).load(campaign.getFeatureBannerUrl()).into((ImageView) findViewById(ViewIds.myImageViewFeature));
        }
        Button action = findViewById(ViewIds.myButtonAction);
        // With no action text the layout's own button text stays.
        if (campaign.getActionText() != null && !campaign.getActionText().isEmpty()) {
            action.setText(campaign.getActionText());
        }
        action.setOnClickListener(v -> {
            // Fills the placeholders: "...src={SOURCE}&t={ADS_TYPE}" becomes "...src=1&t=native".
            AppUtils.openStoreOrUrl(this, campaign.getLink().replace("{SOURCE}", "1")
                    .replace("{ADS_TYPE}", AppConstants.nativeType));
            // Finishing leads to onDestroy, which ends the ad.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdHost host = (AdHost) getApplication();
        host.setAdShowing(false);
        if (host.getCallback() != null) {
            // Reports true however the screen was left, with or without a click.
            host.getCallback().onComplete(true);
        }
        // The next interstitial is looked for after every promo.
        host.reloadAds();
    }
}
