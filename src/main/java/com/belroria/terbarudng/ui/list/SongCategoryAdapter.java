/*
 * Supplies one section of a sectioned RecyclerView: a header whose layout the caller chooses,
 * followed by one tile per MediaTask, where each task is either a category or an ad campaign. Only
 * the item_game_header layout gets a native ad. adsState, shared with CategoryAdsCallback, lets a
 * header bind start a request only when it is 0, that is, before any request has been made or
 * after one has failed. Each tile binds a SongClickListener that routes the tap according to the
 * kind of task.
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

import app.media.model.MediaTask;

public class SongCategoryAdapter extends StatelessSection {

    private final String TAG = SongCategoryAdapter.class.getSimpleName();

    private final int viewTypeHeader = 0;
    private final int viewTypeSong = 1;
    private final int viewTypeAd = 2;

    /**
     * Header layout handed to createConfig; onBindHeaderViewHolder also uses it to decide whether
     * the header carries an ad.
     */
    private int layoutId;
    private List<MediaTask> songs;
    Context context;
    SongClickCallback listener;
    // 0 not ad yet
    // 1 requesting ads
    // 2 ads ok
    int adsState = 0;

    public SongCategoryAdapter(Context context, int layoutId, List<MediaTask> songs, SongClickCallback listener) {
        // createConfig is static because it runs in the super call, before fields are set; tiles
        // always use item_categoty.
        super(createConfig(layoutId));
        this.layoutId = layoutId;
        this.songs = songs;
        this.context = context;
        this.listener = listener;
    }

    private static SectionParameters createConfig(int headerId) {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(R.layout.item_categoty);
        builder.headerResourceId(headerId);
        return builder.build();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        if (layoutId == R.layout.item_game_header) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The callback is replaced at each bind so that it points at the holder currently
            // shown.
            headerHolder.adView.setOnLoadedResponse(new CategoryAdsCallback(this, headerHolder));
            // The banner image and its visibility are set again on each bind, because the holder
            // may have been recycled.
            headerHolder.banner.setImageResource(R.drawable.bg_music_banner);
            headerHolder.banner.setVisibility(View.VISIBLE);
            // A request starts only from 0. Rebinding while one is running (1) or after it has
            // succeeded (2) leaves the ad alone, and CategoryAdsCallback.onFailure returns the
            // state to 0 so a later bind retries.
            if (adsState == 0) {
                adsState = 1;
                headerHolder.adView.loadAds();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SongHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongHolder songHolder = (SongHolder) holder;
        // position counts tiles within this section, from 0 to songs.size() - 1 as set by
        // getContentItemsTotal.
        final MediaTask song = songs.get(position);
        songHolder.item.setOnClickListener(new SongClickListener(this, song));
        // Category tiles hide the ad label and show the task's own name and thumbnail.
        if (!song.isAd()) {
            songHolder.adsLabel.setVisibility(View.GONE);
            songHolder.title.setText(song.getName());
            Picasso.with(context)
                    .load(songs.get(position).getThumb())
                    .placeholder(R.drawable.ic_default_song)
                    .error(R.drawable.ic_default_song)
                    .into(songHolder.cover);
        } else {
            songHolder.adsLabel.setVisibility(View.VISIBLE);
            // getCampaign is not null-checked here, so an ad tile must always carry one, unlike in
            // the click handler.
            songHolder.title.setText(song.getCampaign().randomTitle());
            Picasso.with(context)
                    .load(song.getCampaign().getIconUrl())
                    .placeholder(R.drawable.ic_default_song)
                    .error(R.drawable.ic_default_song)
                    .into(songHolder.cover);
        }
    }

    @Override
    public int getContentItemsTotal() {
        return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // A HeaderHolder is built for any header layout; its ad view and banner are touched only
        // when layoutId is item_game_header.
        return new HeaderHolder(view);
    }

    public static class SongHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ConstraintLayout item;
        public RoundedImageView cover;
        private TextView adsLabel;
        public SongHolder(View v) {
            super(v);
            title = v.findViewById(R.id.myTextViewCategory);
            cover = v.findViewById(R.id.myImageViewIcon);
            item = v.findViewById(R.id.item);
            // Made visible only on ad tiles.
            adsLabel = v.findViewById(R.id.myTextViewAds);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public NativeAdsLayout adView;
        public ImageView banner;
        public HeaderHolder(View v) {
            super(v);
            adView = v.findViewById(R.id.myNativeAdsLayout);
            banner = v.findViewById(R.id.myImageViewDefaultBanner);
        }
    }

    /**
     * Receives only category tasks; SongClickListener handles ad tiles by itself.
     */
    public interface SongClickCallback {
        public void onSongClick(MediaTask mediaTask);
    }
}
