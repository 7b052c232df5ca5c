/*
 * StatelessSection for a sectioned RecyclerView: a header that hosts a native ad view, followed by
 * one row per AdConfig entry. Each row shows text from randomTitle and randomShortDescription, an
 * icon loaded with Picasso, the rating, and two click listeners built from this adapter and the
 * row's item. openItem fills the link placeholders and opens the result through
 * AppUtils.openStoreOrUrl.
 */
package com.belroria.terbarudng.ui.list;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payload.AppConstants;
import app.model.AdConfig;
import app.ads2.AppUtils;

import com.belroria.terbarudng.R;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import garvivio.bananaone.screen.owner.UtilizeActivity;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import garvivio.bananaone.widget.medium.NativeAdsLayout;

import java.util.List;

public class RecommendAdapter extends StatelessSection {

    private List<AdConfig> items;
    private Context context;

    public RecommendAdapter(Context context, List<AdConfig> items) {
        super(buildConfig());
        this.items = items;
        this.context = context;
    }

    /**
     * Static because it runs inside the super call, before the instance fields are set.
     */
    private static SectionParameters buildConfig() {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(R.layout.item_recomment_more);
        builder.headerResourceId(R.layout.item_game_header);
        return builder.build();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new NativeAdHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        // The section's row count is the size of items, and row positions index into it directly.
        return items.size();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        if (items != null && items.size() > 0) {
            final AdConfig item = items.get(position);
            if (item != null) {
                itemHolder.description.setText(item.randomShortDescription());
                itemHolder.title.setText(item.randomTitle());

                // A null or empty icon URL loads the local loading drawable instead of a remote
                // image.
                if (item.getIconUrl() != null && !item.getIconUrl().equals(""))
                    Picasso.with(context).load(item.getIconUrl()).placeholder(R.drawable.ic_loading_small_white)
                            .error(R.drawable.ic_loading_small_white)
                            .into(itemHolder.icon);
                else
                    Picasso.with(context).load(R.drawable.ic_loading_small_white)
                            .into(itemHolder.icon);

                // Rating comes straight from AdConfig.getRate.
                itemHolder.ratingBar.setRating(item.getRate());

                itemHolder.actionButton.setOnClickListener(new RecommendActionClickListener(this, item));
                itemHolder.root.setOnClickListener(new RecommendRowClickListener(this, item));
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        NativeAdHolder adHolder = (NativeAdHolder) holder;
        // The loaded callback is set before loadAds so the result of the load reaches it.
        adHolder.adView.setOnLoadedResponse(new RecommendAdsCallback(this, adHolder));
        // The default banner is made visible on every header bind, before the ad load starts.
        adHolder.banner.setVisibility(View.VISIBLE);
        adHolder.adView.loadAds();
        adHolder.adView.loadAds();
    }

    /**
     * Fills the {SOURCE} and {ADS_TYPE} placeholders in the item's URL, then opens it; a null
     * getLink throws here.
     */
    void openItem(AdConfig item) {
        String url = item.getLink().replace("{SOURCE}", "1")
                .replace("{ADS_TYPE}", AppConstants.nativeType);
        // When the context is a UtilizeActivity, it is flagged with setBackHandled(true) before
        // the URL is opened.
        if (context instanceof UtilizeActivity)
            ((UtilizeActivity) context).setBackHandled(true);
        AppUtils.openStoreOrUrl(context, url);
    }

    /**
     * Static holder for the header; the default banner image is set once, when the holder is
     * created.
     */
    public static class NativeAdHolder extends RecyclerView.ViewHolder {
        public NativeAdsLayout adView;
        public ImageView banner;

        public NativeAdHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.myNativeAdsLayout);
            banner = itemView.findViewById(R.id.myImageViewDefaultBanner);
            banner.setImageResource(R.drawable.bg_music_banner);
        }
    }

    /**
     * Row holder; its views are looked up once and reused on every bind, and the outer class reads
     * its private fields directly.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;
        private TextView description, title;
        private ImageView icon;
        private MaterialRatingBar ratingBar;
        private Button actionButton;

        ItemHolder(View view) {
            super(view);
            root = view.findViewById(R.id.root);
            description = view.findViewById(R.id.description);
            title = view.findViewById(R.id.title);
            icon = view.findViewById(R.id.icon);
            ratingBar = view.findViewById(R.id.ratingBar);
            actionButton = view.findViewById(R.id.myButtonAction);
        }
    }
}
