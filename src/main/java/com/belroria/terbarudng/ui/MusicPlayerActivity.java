/*
 * Drives the full-screen player: onCreate sets the layout, wires every control to this activity,
 * and registers a controller callback that keeps the play button, loading bar, disk spin, seek bar
 * and time labels in step with playback. A two-page pager shows the disk and native ad on page 0
 * and lyrics on page 1. Building a page reassigns the matching view fields. Metadata changes set
 * the title, duration and seek range, then refresh lyrics and the like state for the new
 * currentItemId. Taps go to the transport controls or to view model lookups handled by listener
 * objects.
 */
package com.belroria.terbarudng.ui;

import android.animation.ValueAnimator;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads2.ToastHelper;
import app.dialog.ShareDialog;
import app.core.AppUtils;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.dialog.TimerDialog;
import com.belroria.terbarudng.ui.widget.MyDiskView;
import com.belroria.terbarudng.viewmodel.LyricViewModel;
import com.like.LikeButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import garvivio.bananaone.widget.medium.NativeAdsLayout;

public class MusicPlayerActivity extends BasePlayerActivity implements View.OnClickListener{

    private ImageButton downButton,queueButton;
    private ImageButton setButton;
    private ImageButton prevButton ,playButton,nextButton;
    private ImageButton repeatButton, shuffleButton;
    private TextView titleView,descriptionView;
    private ProgressBar loadingBar;
    /**
     * Assigned when page 0 is built; toggleAds dereferences it, so it relies on that page having
     * been instantiated.
     */
    NativeAdsLayout adsLayout;
    private SpringDotsIndicator dotsIndicator;
    private MyDiskView diskView;
    /**
     * Null until page 1 is built, like lyricScroll below.
     */
    TextView lyricView;
    ScrollView lyricScroll;
    /**
     * At most one animator drives the bar: each playback state change cancels and drops the old
     * one before maybe starting another.
     */
    private ValueAnimator progressAnimator;
    private SeekBar seekBar;
    private TextView curTimeView,durationView;
    private PlayerPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    LikeButton likeButton;
    String lyricId;
    /**
     * Track length in ms from metadata; 0 or less means unknown, which disables seeking and widens
     * the seek range to a day.
     */
    long duration;
    LyricViewModel lyricViewModel;
    /**
     * Starts at 0, the disk page, so no lyric request is made until it becomes 1.
     */
    int currentPage;
    /**
     * Longest track, in milliseconds, that the set button offers to download.
     */
    final int maxDownloadDurationMs = 300000;
    /**
     * Must run after setContentView, since every lookup targets the player layout. The icon
     * updates and pager setup come last because they use the views found above. The set button is
     * shown only when the application reports downloads as enabled.
     */
    private void initViews(){

        loadingBar = findViewById(R.id.myProgressBarLoading);
        likeButton = findViewById(R.id.myLikeButton);
        titleView = findViewById(R.id.myTextViewMediaTitle);
        descriptionView = findViewById(R.id.myTextViewMediaDes);
        titleView.setSelected(true);
        findViewById(R.id.myButtonAlarm).setOnClickListener(this);
        findViewById(R.id.myButtonSet).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        downButton = findViewById(R.id.myImageButtonDown);
        setButton = findViewById(R.id.myButtonSet);
        queueButton = findViewById(R.id.myImageButtonQueue);
        seekBar = findViewById(R.id.mBigSeekbar);
        prevButton = findViewById(R.id.myButtonPrev);
        nextButton = findViewById(R.id.myButtonNext) ;
        playButton =  findViewById(R.id.myBigButtonPlay);
        curTimeView = findViewById(R.id.curTimeTv);
        durationView = findViewById(R.id.durationTv);
        repeatButton = findViewById(R.id.myButtonRepeat);
        shuffleButton = findViewById(R.id.myButtonShuffle);
        repeatButton.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        queueButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // seekListener is a field initializer, so it already exists here.
        seekBar.setOnSeekBarChangeListener(seekListener);
        likeButton.setOnLikeListener(new LikeButtonListener(this));
        loadingBar.setVisibility(View.INVISIBLE);
        // initialize the view pager
        viewPager = findViewById(R.id.viewPager);
        dotsIndicator = findViewById(R.id.indicator);

        updateShuffleIcon();
        updateRepeatIcon();
        setupViewPager();

        if (((MainApplication) app).isDownloadEnabled())
            setButton.setVisibility(View.VISIBLE);
        else
            setButton.setVisibility(View.GONE);
    }
    /**
     * Fixed two-page adapter whose pages are their own keys; each instantiateItem inflates a fresh
     * page and points the activity's view fields at it.
     */
    public class PlayerPagerAdapter extends PagerAdapter {
        // Outer activity, read by the ad callback created for this adapter.
        final MusicPlayerActivity activity = MusicPlayerActivity.this;
        private LayoutInflater inflater = null;

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) MusicPlayerActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View page;

            if (position == 0) {
                page = inflater.inflate(R.layout.viewpage_1, container, false);
                // display disk view
                diskView = page.findViewById(R.id.myDiskView);
                // A new disk starts still, and spinning resumes only when PlaybackCallback next
                // sees a playing state.
                diskView.stopSpinning();
                adsLayout = page.findViewById(R.id.myNativeAdsLayout);
                adsLayout.setOnLoadedResponse(new PlayerAdCallback(this));
                // Each build of page 0 counts toward the ad alternation unless an ad was already
                // shown.
                toggleAds();
            }else {
                page = inflater.inflate(R.layout.viewpage_2, container, false);
                lyricScroll = page.findViewById(R.id.myScrollViewLyric);
                lyricView  = page.findViewById(R.id.myTextViewLyric);
            }

            container.addView(page);

            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Both page layouts need a RelativeLayout root, or this cast throws.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
            // rebuilds both pages rather than keeping them.
            return POSITION_NONE;
        }
    }
    private void setupViewPager() {
        // set adapter to view pager and also dots indicator with viewpager
        pagerAdapter = new PlayerPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(viewPager);
        // add listener to view pager
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

    }
    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    private void openMainActivity(){
        startActivity(new Intent(this,MainActivity.class ));
        finishAffinity();
    }
    /**
     * Lyrics load only when currentPage is 1; other values skip the request.
     */
    final void loadLyricsIfReady(){
        if (currentPage != 1) return;

        mediaMetaViewModel.findMedia(currentItemId, new SongChangedCallback(this));
    }
    private void showAlarmDialog(){
        TimerDialog timerDialog = new TimerDialog(this);
        timerDialog.refresh();
        timerDialog.show();
    }
    private void shareMusic(){
        // A null or empty id means no track is known, so the app link, the application_url string
        // plus the package name, is shared as text.
        if (currentItemId == null || currentItemId.isEmpty()){
            new ShareDialog(this, ShareDialog.ShareType.TEXT, getString(R.string.application_url)+getPackageName()).show();
            return;
        }
        mediaMetaViewModel.findMedia(currentItemId, new ShareTrackListener(this));
    }
    /**
     * Needs lyricView, which exists only once page 1 has been built.
     */
    final void showLyricError(){
        lyricView.setText(R.string.failed_to_load_lyric);
    }
    private void showQueue(){
        app.showInterstitial(new OpenQueueCallback(this));
    }
    private void updateLikeButton(){

        mediaMetaViewModel.findMedia(currentItemId,new LikeStateListener(this));
    }
    /**
     * Once adsShown is true this does nothing for the rest of the activity. Otherwise it bumps the
     * native counter and loads an ad only on even counts: a stored 3 becomes 4 and loads, and a
     * stored 4 becomes 5 and hides the ad layout. The new count is saved through prefsHelper
     * either way, so the alternation carries on from the last saved value.
     */
    private void toggleAds(){
        if (!adsShown){
            int counter = prefsHelper.getNativeCount();
            counter += 1;
            if (counter % 2 == 0){
                adsShown = true;
                adsLayout.loadAds();
            }else
                adsLayout.setVisibility(View.GONE);

            prefsHelper.setNativeCount(counter);
        }
    }
    /**
     * Any stored mode other than ALL or ONE, NONE included, gets the off icon; all three branches
     * use the same white tint.
     */
    private void updateRepeatIcon(){
        switch (prefsHelper.getRepeatMode()){
            case PlaybackStateCompat.REPEAT_MODE_ALL:
                repeatButton.setImageResource(R.drawable.repeat);
                repeatButton.setColorFilter(getResources().getColor(R.color.md_white_1000));
                break;
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                repeatButton.setImageResource(R.drawable.repeat_once);
                repeatButton.setColorFilter(getResources().getColor(R.color.md_white_1000));
                break;
            default:
                repeatButton.setImageResource(R.drawable.repeat_off);
                repeatButton.setColorFilter(getResources().getColor(R.color.md_white_1000));
        }
    }
    private void updateShuffleIcon(){
        if (prefsHelper.isShuffle()){
            shuffleButton.setColorFilter(getResources().getColor(R.color.md_white_1000));
            shuffleButton.setImageResource(R.drawable.shuffle);
        } else {
            shuffleButton.setColorFilter(getResources().getColor(R.color.md_white_1000));
            shuffleButton.setImageResource(R.drawable.shuffle_disabled);
        }
    }
    /**
     * super runs first; when the FROM_NOTI extra was set, the main activity is also started. The
     * down button routes here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromNotification) openMainActivity();
    }
    @Override
    public void onClick(View v) {

        // Transport calls are wrapped, so a NullPointerException from a missing controller turns
        // the tap into a no-op.
        switch (v.getId()){
            case R.id.myBigButtonPlay:
                try {
                    if (isPlaying)
                        mediaBrowser.getTransportControls().pause();
                    else
                        mediaBrowser.getTransportControls().play();
                } catch (NullPointerException ignored){}

                break;
            case R.id.myButtonNext:
                // Skipping counts toward the ad alternation before the skip is sent, and so does
                // skipping back.
                toggleAds();
                try {
                    mediaBrowser.getTransportControls().skipToNext();
                } catch (NullPointerException ignored){}

                break;
            case R.id.myButtonPrev:
                toggleAds();
                try {
                    mediaBrowser.getTransportControls().skipToPrevious();
                } catch (NullPointerException ignored){}

                break;
            case R.id.myImageButtonDown:
                onBackPressed();
                break;
            case R.id.myButtonSet:
                // Works on the current item's media record, which the view model looks up and
                // passes to RingtoneRequestListener.
                mediaMetaViewModel.findMedia(currentItemId, new RingtoneRequestListener(this));
                break;

            case R.id.img_share:
                shareMusic();
                break;
            case R.id.myImageButtonQueue:
                showQueue();
                break;

            case R.id.myButtonAlarm:
                showAlarmDialog();
                break;

            case R.id.myButtonRepeat:
                // Cycles NONE (0) to ONE (1) to ALL (2) and round again: from ALL, (2 + 1) % 3
                // gives 0, so the toast says repeat off.
                prefsHelper.setRepeatMode((prefsHelper.getRepeatMode() + 1) % 3);
                if (prefsHelper.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_NONE)
                    ToastHelper.getInstance(context).show(getString(R.string.repeat_off));
                else
                if (prefsHelper.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ONE)
                    ToastHelper.getInstance(context).show(getString(R.string.repeat_one));
                else
                if (prefsHelper.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ALL)
                    ToastHelper.getInstance(context).show(getString(R.string.repeat_all));
                else
                    ToastHelper.getInstance(context).show(getString(R.string.repeat_off));
                updateRepeatIcon();
                break;
            case R.id.myButtonShuffle:
                // Flips the stored flag, then sets the icon and toast from the value just saved.
                prefsHelper.setShuffle(!prefsHelper.isShuffle());
                updateShuffleIcon();
                if (prefsHelper.isShuffle()){
                    ToastHelper.getInstance(context).show(getString(R.string.shuffle_on));
                }else
                    ToastHelper.getInstance(context).show(getString(R.string.shuffle_off));

                break;
        }
    }
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    /**
     * While true, a running progress animator cancels itself on its next frame instead of moving
     * the bar.
     */
    boolean seeking = false;
    private boolean fromNotification = false;
    /**
     * Created during construction, so it posts to the thread that built the activity.
     */
    Handler handler = new Handler();
    Runnable delayedRunnable = new ReportFavouriteRunnable(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);

        initViews();

        Bundle extras = getIntent().getExtras();
        // fromNotification stays false when there are no extras or the FROM_NOTI key is absent.
        if (extras != null) fromNotification = extras.getBoolean("FROM_NOTI");
        mediaBrowser.registerCallback(new PlaybackCallback());
        lyricViewModel = ViewModelProviders.of(this).get(LyricViewModel.class);
        lyricViewModel.getState().observe(this,new LyricObserver(this));

    }
    /**
     * Becomes true when toggleAds starts loading a native ad, after which toggleAds stops
     * counting.
     */
    boolean adsShown = false;
    /**
     * Controller callback that also animates the seek bar: it is the update listener of every
     * progress animator it starts, so state changes and animation frames write the same views.
     */
    private class PlaybackCallback extends MediaControllerCompat.Callback implements
            ValueAnimator.AnimatorUpdateListener{
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // Only STATE_PLAYING counts. Buffering takes the not-playing branch, showing the play
            // icon with the loading bar visible.
            isPlaying = (state != null && state.getState() ==
                    PlaybackStateCompat.STATE_PLAYING);
            if (isPlaying){
                playButton.setImageResource(R.drawable.pause);
                loadingBar.setVisibility(View.INVISIBLE);
                if (diskView != null) diskView.startSpinning();
            } else {
                playButton.setImageResource(R.drawable.play);
                if (state != null && state.getState() == PlaybackStateCompat.STATE_BUFFERING){
                    loadingBar.setVisibility(View.VISIBLE);
                }else
                    loadingBar.setVisibility(View.INVISIBLE);
                if (diskView != null) diskView.stopSpinning();
            }


            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }
            // A null state counts as position 0. When the reported position is 0 or below and a
            // saved position exists, the saved one is shown: position 0 with a saved 42000 ms puts
            // the bar at 42000 and passes 42 seconds to the label.
            final int position = state != null ? (int) state.getPosition() : 0;
            int progress = position;
            if (position <= 0 && prefsHelper.getTimePosition() > 0)
                progress = (int) prefsHelper.getTimePosition();

            seekBar.setProgress(progress);
            curTimeView.setText(AppUtils.formatDuration(duration / 1000, progress/1000));

            if (state != null
                    && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // Calculates the remaining time
                 // to reach the end of the  slider.
                final int timeToEnd = (int) ((seekBar.getMax()
                        - progress) / state.getPlaybackSpeed());

                // Updates progress bar to the end,
                 // using current value as a starting point.
                if (state != null && state.getPosition() >= 0
                        && timeToEnd > 0 & seekBar.getMax() > 0) {
                    // With a max of 200000, progress 50000 and speed 1.0 the animation lasts
                    // 150000 ms; at speed 2.0 it lasts 75000 ms, so the bar keeps pace with faster
                    // playback.
                    progressAnimator =
                            ValueAnimator.ofInt(progress,
                                    seekBar.getMax())
                                    .setDuration(timeToEnd);
                    progressAnimator.setInterpolator(
                            new LinearInterpolator());
                    progressAnimator.addUpdateListener(this);
                    progressAnimator.start();
                }
            }
        }

        /**
         * Each frame copies the animated ms value to the bar and the label. With an unknown
         * duration the duration label shows elapsed time, since the one-day max is not a real
         * length.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (seeking){
                animation.cancel();
            } else {
                final int currentPosition = (int) animation.getAnimatedValue();
                seekBar.setProgress(currentPosition);
                curTimeView.setText(AppUtils.formatDuration(duration / 1000, currentPosition/1000));

                if (duration <= 0){
                    durationView.setText(AppUtils.formatDuration(0, currentPosition/1000));
                }
            }

        }

        /**
         * Ignores null metadata. The artist string goes through Html.fromHtml, so markup in it is
         * rendered rather than shown as text.
         */
        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetaData) {
            super.onMetadataChanged(mediaMetaData);

            if (mediaMetaData == null) return;
            if (titleView != null && descriptionView != null){
                titleView.setText(mediaMetaData.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                descriptionView.setText(Html.fromHtml(mediaMetaData
                        .getString(MediaMetadataCompat.METADATA_KEY_ARTIST)));
                Bitmap art = mediaMetaData.getBitmap(MediaMetadataCompat.METADATA_KEY_ART);
                if (diskView != null){
                    diskView.setAlbumArt(art);
                }
            }
            // Must be set before the lyric and like lookups at the end, which both read
            // currentItemId.
            currentItemId = mediaMetaData.getString(MediaMetadataCompat
                    .METADATA_KEY_MEDIA_ID);
            duration = mediaMetaData != null
                    ? (int) mediaMetaData.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                    : 0;
            // Last position,
            // show it in seekBar and curTimeView

            int position = (int) prefsHelper.getTimePosition();

            // Known length, e.g. 185000 ms: the max becomes 185000 and both labels get 185 as the
            // total seconds. Unknown length: seeking is disabled and the max is set to a day, so
            // the animator has room to advance.
            if (duration > 0){
                seekBar.setMax((int) duration);
                seekBar.setEnabled(true);
                curTimeView.setText(AppUtils.formatDuration(duration/1000, position/1000));
                durationView.setText(AppUtils.formatDuration(duration/1000, duration/1000));
            }else {
                curTimeView.setText(AppUtils.formatDuration(duration/1000, position/1000));
                durationView.setText(AppUtils.formatDuration(0, position/1000));
                seekBar.setEnabled(false);
                seekBar.setMax(86400000); //24hours
            }
            // Set after the max, so a saved position past the old max is not clamped to it.
            seekBar.setProgress(position);
            loadLyricsIfReady();
            updateLikeButton();
        }
    }

}
