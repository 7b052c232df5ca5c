/*
 * Builds the playlist rows of a RecyclerView from a list of MediaMetaData and can put a native ad
 * row at every position that is a multiple of ADS_INTERVAL. Ads are allowed only on lists that
 * cannot be reordered, so on reorderable lists adapter positions equal song indices; onMove,
 * onSwiped and PlaylistRemoveCallback rely on this. Drag and swipe come from an ItemTouchHelper
 * built around SwipeToDeleteCallback. A swipe removes the song through the activity's view model,
 * and onClearView saves all songs, after which the media browser is resubscribed and its load
 * refreshes the list. The playing song's index lives in AppPreferences and is moved along with
 * each reorder or removal.
 */
package com.belroria.terbarudng.ui.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.BasePlayerActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import garvivio.bananaone.widget.medium.NativeAdsLayout;
import garvivio.bananaone.widget.medium.style.AdStyle;
import garvivio.bananaone.widget.medium.style.NativeAdStyle;

import java.util.ArrayList;
import java.util.List;

import app.model.AdConfig;
import app.ads2.AdPrefs;
import app.media.model.MediaMetaData;
import core.music.base.listener.ChildClickListener;
import app.media.player.ui.SwipeToDeleteCallback;
import app.core.ApiConfig;
import app.core.AppPreferences;
import app.core.AppUtils;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeToDeleteCallback.SwipeListener {

    /**
     * Also the stride between ad rows; it must be at least 2, because getItemCount divides by
     * ADS_INTERVAL - 1.
     */
    private static final int ADS_INTERVAL = ApiConfig.NATIVE_ADS_INTERVAL;
    /**
     * Held as given, not copied, so moves and removals made here change the caller's list too.
     */
    List<MediaMetaData> songs;
    private final LayoutInflater inflater;
    /**
     * Indexed by position modulo its length; with its single entry, every row falls back to
     * ic_default_song.
     */
    private final int[] placeholders = {
            R.drawable.ic_default_song
    };
    /**
     * Item id of the song whose row shows the loading indicator in place of its cover; null or
     * empty means no row does.
     */
    private String selectedId = null;
    BasePlayerActivity activity;
    AppPreferences prefs;
    ChildClickListener listener;
    private boolean reorderable;
    /**
     * One ad view per ad slot, stored at index pos / ADS_INTERVAL and reused across rebinds, so a
     * loaded ad survives scrolling.
     */
    List<NativeAdsLayout> adViews;
    /**
     * Created only for reorderable lists; otherwise it stays null and getTouchHelper returns null.
     */
    ItemTouchHelper touchHelper;
    private boolean showAds;

    public PlaylistAdapter(BasePlayerActivity activity, List<MediaMetaData> songs,
                           boolean reorderable, boolean showAds, ChildClickListener listener) {
        this.activity = activity;
        this.songs = songs;
        inflater = LayoutInflater.from(activity);
        prefs = AppPreferences.getInstance(activity);
        this.listener = listener;
        this.reorderable = reorderable;
        adViews = new ArrayList<>();

        if (reorderable) {
            touchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(this));
        }

        // For this cast the activity's Application must be a MainApplication, and both native ids
        // must be non-null because isEmpty is called on them.
        List<AdConfig> adConfigs = ((MainApplication) activity.getApplication())
                .getAdConfigs();
        String admobNativeId = AdPrefs.getInstance(activity).getGgIdNative();
        String facebookNativeId = AdPrefs.getInstance(activity).getFbIdNative();
        int ownerNativeEnable = AdPrefs.getInstance(activity).getOwnerNativeEnable();

        // Ads need the caller to ask for them and the list to be fixed, plus an AdMob id, a
        // Facebook id, or the app's own native ads on (1) with at least one ad config.
        this.showAds = (showAds && !reorderable) && (!admobNativeId.isEmpty() || !facebookNativeId.isEmpty() || (ownerNativeEnable == 1 && adConfigs != null && adConfigs.size() > 0));
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // A new MediaMetaData built from the moved song is reinserted. The playing song's id is
        // read before the list changes so that its new index can be found afterwards.
        MediaMetaData metaData = new MediaMetaData(songs.get(fromPosition));
        String currentId = songs.get(prefs.getCurrentSong()).getItemId();

        songs.remove(fromPosition);
        songs.add(toPosition, metaData);

        // For example, with songs A, B, C and A playing at 0, moving 0 to 2 gives B, C, A, and the
        // loop stores 2 as the current song.
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getItemId().equals(currentId)) {
                prefs.setCurrentSong(i);
                break;
            }
        }

        // fromPosition and toPosition serve as both song indices and adapter positions, which
        // holds because reorderable lists never show ads.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a song row and any other type an ad row, matching getItemViewType.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_song_layout, parent, false);
            return new PlaylistSongHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_song_layout_ads, parent, false);
            return new PlaylistAdHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows sit at positions 0, ADS_INTERVAL, 2 * ADS_INTERVAL and so on, and never appear
        // when showAds is false.
        return (position % ADS_INTERVAL == 0 && showAds) ? 1 : 0;
    }

    /**
     * Only drops the kept ad views, so callers must notify the list themselves.
     */
    public void clearAds() {
        adViews.clear();
    }

    public ItemTouchHelper getTouchHelper() {
        return touchHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        //add native ads if needed
        if (viewHolder.getItemViewType() == 1) {
            // A slot gets its ad view on its first bind. Only one view is appended per call, so
            // with an interval of 5, binding position 10 while the list is empty adds one view,
            // and the next check then skips filling this row.
            if (adViews.size() <= pos / ADS_INTERVAL) {
                NativeAdStyle style = new NativeAdStyle();
                style.setStyle(AdStyle.NATIVE_BANNER);
                NativeAdsLayout adView = new NativeAdsLayout(activity, style);
                adViews.add(adView);
            }

            if (adViews.size() > (pos / ADS_INTERVAL)) {
                boolean isReady = adViews.get(pos / ADS_INTERVAL).isLoaded();
                PlaylistAdHolder holder = ((PlaylistAdHolder) viewHolder);
                int index = pos / ADS_INTERVAL;

                // An unloaded ad view is hidden behind the loading icon while a load runs with a
                // PlaylistAdsCallback, which swaps the two when the result arrives; an ad view
                // that is already loaded is shown at once.
                if (!isReady) {
                    holder.loadingIcon.setVisibility(View.VISIBLE);
                    adViews.get(index).setVisibility(View.GONE);
                    adViews.get(index)
                            .setOnLoadedResponse(new PlaylistAdsCallback(this, holder, index));
                    adViews.get(index).loadAds();
                } else {
                    holder.loadingIcon.setVisibility(View.GONE);
                    adViews.get(index).setVisibility(View.VISIBLE);
                }

                // One ad view may be kept across recycled holders, so old children are removed and
                // the ad view is taken out of the holder that showed it before it is added here.
                holder.root.removeAllViews();
                if (adViews.get(index).getParent() != null) {
                    ((ViewGroup) adViews.get(index).getParent()).removeView(adViews.get(index));
                }
                holder.root.addView(adViews.get(index));
            }
        } else {
            // The song index is the adapter position minus the ad rows up to it, which is pos /
            // ADS_INTERVAL + 1 when ads are on. For example, with an interval of 5, position 6 has
            // ads at 0 and 5 before it and maps to song 4.
            int pad = showAds ? pos / (ADS_INTERVAL) + 1 : 0;
            int position = pos - pad;
            PlaylistSongHolder holder = (PlaylistSongHolder) viewHolder;

            if (songs != null) {
                MediaMetaData mediaMetaData = songs.get(position);
                holder.name.setText(mediaMetaData.getTitle());

                // Offline songs show the artist line. Other songs hide it and show formatted play
                // and favourite counts instead, though their artist text is still set.
                if (mediaMetaData.isOffLine()) {
                    holder.artist.setText(mediaMetaData.getArtist());

                    // A null or empty thumb goes straight to the placeholder without a Picasso
                    // request.
                    if (mediaMetaData.getThumb() != null && !mediaMetaData.getThumb().isEmpty()) {
                        Picasso.with(activity)
                                .load(mediaMetaData.getThumb())
                                .error(placeholders[position % placeholders.length])
                                .placeholder(placeholders[position % placeholders.length])
                                .into(holder.cover);
                    } else {
                        holder.cover.setImageResource(placeholders[position % placeholders.length]);
                    }

                    holder.countLayout.setVisibility(View.GONE);
                    holder.artist.setVisibility(View.VISIBLE);
                } else {
                    holder.artist.setText(mediaMetaData.getArtist());

                    if (mediaMetaData.getThumb() != null && !mediaMetaData.getThumb().isEmpty()) {
                        Picasso.with(activity)
                                .load(mediaMetaData.getThumb())
                                .error(placeholders[position % placeholders.length])
                                .placeholder(placeholders[position % placeholders.length])
                                .into(holder.cover);
                    } else {
                        holder.cover.setImageResource(placeholders[position % placeholders.length]);
                    }

                    holder.countLayout.setVisibility(View.VISIBLE);
                    holder.artist.setVisibility(View.GONE);
                    holder.playCount.setText(AppUtils.formatCount(mediaMetaData.getPlayCount()));
                    holder.loveCount.setText(AppUtils.formatCount(mediaMetaData.getFavouriteCount()));
                }

                // Only the row whose id equals selectedId swaps its cover for the loader; every
                // other row restores the cover, which a recycled holder may have hidden.
                if (selectedId != null && !selectedId.isEmpty()) {
                    if (mediaMetaData.getItemId().equals(selectedId)) {
                        holder.loader.setVisibility(View.VISIBLE);
                        holder.cover.setVisibility(View.GONE);
                    } else {
                        holder.loader.setVisibility(View.GONE);
                        holder.cover.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.loader.setVisibility(View.GONE);
                    holder.cover.setVisibility(View.VISIBLE);
                }

                // Click listeners carry the song index, not the adapter position, so ad rows never
                // count in the position the ChildClickListener receives.
                holder.root.setOnClickListener(new PlaylistItemClickListener(this, position));
                // On reorderable lists the option button becomes a drag handle; on fixed lists a
                // tap on it is reported with the same song index as a row tap.
                if (reorderable) {
                    holder.option.setOnTouchListener(new PlaylistDragTouchListener(this, holder));
                } else {
                    holder.option.setOnClickListener(new PlaylistRowClickListener(this, position));
                }
            }
        }
    }

    @Override
    public void onSwiped(int position) {
        // position is used as a song index, which is valid because swipes exist only on
        // reorderable lists and those have no ads. The list itself is changed in
        // PlaylistRemoveCallback once the view model answers.
        activity.getMetaViewModel()
                .removeMedia(songs.get(position).getItemId(), new PlaylistRemoveCallback(this, position));
    }

    @Override
    public void onClearView() {
        // Called through SwipeToDeleteCallback's SwipeListener; writes the whole current order
        // back, then PlaylistSubscriber resubscribes the media browser and PlaylistLoadCallback
        // refreshes the rows.
        activity.getMetaViewModel().saveAllMedia(songs, new PlaylistSubscriber(this));
    }

    /**
     * Redraws every row, so both the previously selected row and the newly selected one update.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    public void refreshList(boolean reset) {
        notifyDataSetChanged();
    }

    public void setSelectedIdAndRefresh(String id, boolean reset) {
        selectedId = id;
        notifyDataSetChanged();
    }

    /**
     * On each bind, root is emptied and refilled with its slot's ad view.
     */
    public class PlaylistAdHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;
        ImageView loadingIcon;

        PlaylistAdHolder(View v) {
            super(v);
            root = v.findViewById(R.id.root);
            loadingIcon = v.findViewById(R.id.myImageViewAdsLoading);
        }
    }

    @Override
    public int getItemCount() {
        // Counts an ad slot before every ADS_INTERVAL - 1 songs, bound or not, as the positions in
        // onBindViewHolder lay them out; e.g. with an interval of 5, 8 songs take 2 ad rows.
        return (songs.size() + (showAds && songs.size() > 0 ? (songs.size() - 1) / (ADS_INTERVAL - 1) + 1 : 0));
    }

    public class PlaylistSongHolder extends RecyclerView.ViewHolder {
        private LinearLayout root;
        private TextView name;
        private TextView artist;
        private ImageButton option;
        private RoundedImageView cover;
        private AVLoadingIndicatorView loader;
        private TextView loveCount;
        private TextView playCount;
        private LinearLayout countLayout;

        public PlaylistSongHolder(View v) {
            super(v);
            root = v.findViewById(R.id.root);
            name = v.findViewById(R.id.name_tv);
            artist = v.findViewById(R.id.artis_tv);
            loader = v.findViewById(R.id.avi);
            cover = v.findViewById(R.id.myImageViewIcon);
            option = v.findViewById(R.id.option_img);
            // The holder is an inner class, not static, so it can read reorderable: reorderable
            // lists get a reorder handle icon, others get vertical dots.
            if (reorderable)
                option.setImageResource(R.drawable.ic_action_reorder);
            else
                option.setImageResource(R.drawable.dots_vertical);
            countLayout = v.findViewById(R.id.myLayoutCount);
            playCount = v.findViewById(R.id.myTextViewPlayCount);
            loveCount = v.findViewById(R.id.myTextViewLoveCount);
        }
    }
}
