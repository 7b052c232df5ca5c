package garvivio.bananaone.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.terbarudng.R;
import com.squareup.picasso.Picasso;

import app.ads2.AppUtils;
import app.model.AdConfig;
import app.payload.AppConstants;
import app.resources.DrawableIds;
import app.resources.ViewIds;

/**
 * One recommended app (an own campaign) as a small card: icon, title, description and a button
 * that opens its link.
 */
public class RecommendCard extends LinearLayout {

    /**
     * campaign must be non-null; its link is read only when the button is pressed.
     */
    public RecommendCard(final Context context, final AdConfig campaign) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.native_layout_small_owner, this, true);
        // A null or empty icon URL skips Picasso and leaves the layout's own image.
        if (campaign.getIconUrl() != null && !campaign.getIconUrl().isEmpty()) {
            Picasso.with(context).load(campaign.getIconUrl()).placeholder(DrawableIds.ic_loading_holder)
                    .into((ImageView) findViewById(ViewIds.myImageViewIcon));
        }
        ((TextView) findViewById(ViewIds.myTextViewAdsTitle)).setText(campaign.randomTitle());
        ((TextView) findViewById(ViewIds.myTextViewAdsBody)).setText(campaign.randomShortDescription());
        Button action = findViewById(ViewIds.myButtonAction);
        action.setText(campaign.getActionText());
        // The {SOURCE} and {ADS_TYPE} placeholders are filled at click time; a link without them
        // opens unchanged.
        action.setOnClickListener(v -> AppUtils.openStoreOrUrl(context, campaign.getLink()
                .replace("{SOURCE}", "1").replace("{ADS_TYPE}", AppConstants.nativeType)));
    }
}
