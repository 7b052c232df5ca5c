/*
 * Supplies one section of a sectioned RecyclerView: a header holding a native ad over a default
 * banner image, followed by one category tile per MediaItemBase. The header binds a
 * BannerAdsCallback to its ad view, which hides or keeps the banner when the ad load ends. Each
 * tile binds a BannerItemClickListener that reports the tile's position to the
 * BannerClickCallback. The banners list is held as given, not copied, so the caller's list is what
 * the section counts and binds.
 */
package com.belroria.terbarudng.ui.list;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroria.terbarudng.R;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import garvivio.bananaone.widget.medium.NativeAdsLayout;

import java.util.List;

import app.media.model.MediaItemBase;

public class BannerAdapter extends StatelessSection {

    private List<MediaItemBase> banners;
    private Context context;
    BannerClickCallback listener;

    public BannerAdapter(Context context, List<MediaItemBase> banners, BannerClickCallback listener) {
        // createConfig is static because it runs inside the super call, before this object's
        // fields are set.
        super(createConfig());
        this.banners = banners;
        this.context = context;
        this.listener = listener;
    }

    private static SectionParameters createConfig() {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(R.layout.item_categoty);
        builder.headerResourceId(R.layout.item_game_header);
        return builder.build();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewHolder always returns a BannerCategoryHolder.
        BannerCategoryHolder categoryHolder = (BannerCategoryHolder) holder;
        // The listener is set before the data check, so a row left unfilled still reports its
        // position on tap.
        categoryHolder.item.setOnClickListener(new BannerItemClickListener(this, position));

        // With a null or empty list the row keeps whatever it showed before.
        if (banners != null && banners.size() > 0) {
            MediaItemBase mediaItemBase = banners.get(position);
            categoryHolder.title.setText(mediaItemBase.getTitle());
            Picasso.with(context)
                    .load(banners.get(position).getIconUrl())
                    .placeholder(R.drawable.ic_default_song)
                    .error(R.drawable.ic_default_song)
                    .into(categoryHolder.cover);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        // The cast holds because getHeaderViewHolder always returns a BannerHolder.
        BannerHolder bannerHolder = (BannerHolder) holder;
        bannerHolder.adView.setOnLoadedResponse(new BannerAdsCallback(this, bannerHolder));
        // The default banner is shown at each bind and stays until BannerAdsCallback.onSuccess
        // hides it, so a failed or slow ad leaves the image in place.
        bannerHolder.banner.setVisibility(View.VISIBLE);
        bannerHolder.adView.loadAds();
        bannerHolder.adView.loadAds();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BannerCategoryHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        // Sets the tile count, so the positions passed to onBindItemViewHolder run from 0 to
        // banners.size() - 1.
        return banners.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new BannerHolder(view);
    }

    public static class BannerCategoryHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ConstraintLayout item;
        public RoundedImageView cover;
        public BannerCategoryHolder(View v) {
            super(v);
            title = v.findViewById(R.id.myTextViewCategory);
            cover = v.findViewById(R.id.myImageViewIcon);
            item = v.findViewById(R.id.item);
        }
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        public NativeAdsLayout adView;
        public ImageView banner;
        public BannerHolder(View v) {
            super(v);
            adView = v.findViewById(R.id.myNativeAdsLayout);
            banner = v.findViewById(R.id.myImageViewDefaultBanner);
            // The default artwork is set once, when the holder is built, so every header shows the
            // same image until an ad hides it.
            banner.setImageResource(R.drawable.bg_game_banner);
        }
    }

    /**
     * Receives the tapped tile's position as passed to onBindItemViewHolder, counted within this
     * section's tiles.
     */
    public interface BannerClickCallback {
        public void onBannerClick(int position);
    }
}
