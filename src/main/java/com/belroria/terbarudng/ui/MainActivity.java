/*
 * Main screen of the app: a navigation drawer swaps tab fragments into the content area, a mini
 * player at the bottom mirrors the media session, and the back key and an exit dialog control
 * leaving. onCreate must run first: it sets fragmentManager and the toolbar views that showTab,
 * clearBackStack and onBackPressed rely on. PlaybackCallback receives playback state and metadata
 * from mediaBrowser, updates the mini player, and stores isPlaying and currentItemId.
 * refreshPlaybackUi and updateSelectedItem then forward those values to whichever fragment
 * currentTab says is visible. Detail lists are pushed on top of the home tab through the back
 * stack and are cleared whenever a tab is shown.
 */
package com.belroria.terbarudng.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.navigation.NavigationView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dialog.NativeAdDialog;
import app.dialog.ShareDialog;
import app.ads2.AdPrefs;
import static app.ads2.AppUtils.isAppInstalled;
import app.ads2.ToastHelper;
import app.media.model.MediaTask;
import app.core.AppUtils;
import app.core.AppPreferences;
import app.core.MessageHelper;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.category.CategoryFragment;
import com.belroria.terbarudng.ui.category.FavouriteFragment;
import com.belroria.terbarudng.ui.category.GameCategoryFragment;
import com.belroria.terbarudng.ui.category.LocalSongsFragment;
import com.belroria.terbarudng.ui.category.MediaListFragment;
import com.belroria.terbarudng.ui.category.MoreFragment;
import com.belroria.terbarudng.ui.category.SearchFragment;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainActivity extends BasePlayerActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    // data
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // view
    private DrawerLayout drawerLayout;
    private CategoryFragment homeFragment;
    private SearchFragment searchFragment;
    private FavouriteFragment favoriteFragment;
    private LocalSongsFragment localSongsFragment;
    private MoreFragment freeAppFragment;
    private GameCategoryFragment gameStoreFragment;
    private MediaListFragment detailFragment;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    LinearLayout searchLayout;
    public EditText searchEditText;
    public ImageButton searchButton;
    private NavigationView navigationView;
    NativeAdDialog exitDialog;

    private TextView titleView, descriptionView;
    private RoundedImageView albumArt;
    private ImageButton playPauseButton;
    private ProgressBar loadingBar;
    private SeekBar seekBar;
    private ValueAnimator progressAnimator;

    RelativeLayout miniPanel;

    /**
     * Tab indices stored in currentTab; showTab, refreshLibrary, refreshPlaybackUi and
     * updateSelectedItem all branch on them.
     */
    private final int TAB_HOME = 0;
    private final int TAB_SEARCH = 1;
    private final int TAB_LIBRARY = 2;
    private final int TAB_FAVORITE = 3;
    private final int TAB_GAME = 4;
    private final int TAB_FREE_APP = 5;

    /**
     * Holds -1 until onCreate's first showTab, so none of the tab branches match before then.
     */
    private int currentTab = -1;
    private boolean pendingLoad = false;
    Handler handler = new Handler();
    /**
     * Posted by setPendingAction; it is built with this activity, which it reaches while running
     * the stored pendingAction.
     */
    private Runnable pendingRunnable = new PendingTaskRunnable(this);
    MediaTask pendingAction;

    protected FragmentManager fragmentManager;

    /**
     * An empty url from getFacebookUrl stops here with a toast. If the Facebook app package is
     * installed, the fb: scheme url is opened. Otherwise the raw stored page string is opened
     * instead.
     */
    private void openFacebookPage(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = getFacebookUrl();
        if(url == null || url.equals("")){
            ToastHelper.getInstance(this).show(getString(R.string.fb_not_available));
            return;
        }
        if(isAppInstalled("com.facebook.katana", this)){
            intent.setData(Uri.parse(url));
        } else {
            intent.setData(Uri.parse(AppPreferences.getInstance(this).getPage()));
        }
        startActivity(intent);
    }

    /**
     * Runs once from onCreate before the first showTab, because showTab needs searchLayout and
     * toolbarTitle. Ends by wiring the mini player.
     */
    private void initToolbar(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = toolbar.findViewById(R.id.myTextViewToolbar);
        searchLayout = toolbar.findViewById(R.id.searchLayout);
        searchEditText = toolbar.findViewById(R.id.searchEd);
        searchButton = toolbar.findViewById(R.id.searchBt);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Item 0 is the home entry, matching the TAB_HOME that onCreate shows first; onBackPressed
        // checks it again when it returns home.
        navigationView.getMenu().getItem(0).setChecked(true);

        initMiniPlayer();
    }

    /**
     * Built once in onCreate and shown from onBackPressed on the home tab. The rate url is read
     * here, so a later change to the stored url is not used by this dialog.
     */
    private void initExitDialog(){
        String url = AdPrefs.getInstance(this).getRateUrl();
        NativeAdDialog.Builder builder = new NativeAdDialog.Builder(this);
        builder.setTitle(getString(R.string.exit_app));
        builder.setMessage(getString(R.string.rate_me));
        builder.setNeutralButton(getString(R.string.cancel), new DismissDialogClickListener(this));
        builder.setPositiveButton(getString(R.string.exit), new FinishActivityClickListener(this));
        builder.setNegativeButton(getString(R.string.rate_now), new RateOrOpenClickListener(this, url));
        builder.setCancelable(true);
        builder.setIconRes(R.drawable.help_circle_outline);
        exitDialog = builder.build();
    }

    /**
     * The mini panel stays hidden when no current song is stored (a negative value). If one is
     * stored, it is looked up with the stored value plus one, and the result goes to
     * NowPlayingCallback. onMetadataChanged also makes the panel visible once the session reports
     * a track.
     */
    private void initMiniPlayer(){
        loadingBar = findViewById(R.id.myProgressBarLoading);
        titleView = findViewById(R.id.myTextViewMediaTitle);
        descriptionView = findViewById(R.id.myTextViewMediaDes);
        playPauseButton = findViewById(R.id.myImageButtonPlaying);
        playPauseButton.setOnClickListener(this);
        miniPanel = findViewById(R.id.myLayoutMusicSmallPanel);
        seekBar = findViewById(R.id.mSmallSeekbar);

        seekBar.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        miniPanel.setOnClickListener(this);
        albumArt = findViewById(R.id.myImageViewIcon);

        if(prefsHelper.getCurrentSong() >= 0) {
            mediaMetaViewModel.findMediaById(prefsHelper.getCurrentSong() + 1, new NowPlayingCallback(this));
        }else {
            miniPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Only reloads when the library tab is visible; otherwise LocalSongsFragment is left as is.
     */
    private void refreshLibrary(){
        if(currentTab == TAB_LIBRARY){
            if(localSongsFragment != null) localSongsFragment.refreshSongs();
        }
    }

    private void clearBackStack(){
        if(fragmentManager.getBackStackEntryCount() > 0) {
            for(int i=0; i<fragmentManager.getBackStackEntryCount(); i++){
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    /**
     * Opens the store listing for this app's own package name.
     */
    private void rateApp(){
        AppUtils.openMarket(this, getPackageName());
    }

    private void shareApp(){
        // Shares plain text: the application_url string followed directly by the package name.
        ShareDialog dialog = new ShareDialog(this, ShareDialog.ShareType.TEXT,
                getString(R.string.application_url) + getPackageName());
        dialog.show();
    }

    /**
     * Sends the current isPlaying to the fragment on the visible tab. On the home tab it is the
     * latest detail list, not the category fragment, that receives it; if none was opened, nothing
     * happens.
     */
    private void refreshPlaybackUi(){
        if(currentTab == TAB_FAVORITE && favoriteFragment != null){
            favoriteFragment.setLoading(isPlaying);
        } else if(currentTab == TAB_LIBRARY && localSongsFragment != null){
            localSongsFragment.setLoading(isPlaying);
        } else if(currentTab == TAB_SEARCH && searchFragment != null){
            searchFragment.setLoading(isPlaying);
        } else if(currentTab == TAB_HOME && detailFragment != null){
            detailFragment.setLoading(isPlaying);
        }
    }

    public String getFacebookUrl(){
        String pageUrl = AppPreferences.getInstance(this).getPage();
        // No stored fan page gives an empty url, so openFacebookPage shows its message.
        if(pageUrl.isEmpty()) return "";
        return "fb://page/" + pageUrl.split("/")[pageUrl.split("/").length - 1];
    }

    /**
     * Lets fragments switch to the library and keep the drawer's checked item in step with the
     * tab.
     */
    public void showLibraryTab(){
        showTab(TAB_LIBRARY);
        navigationView.getMenu().findItem(R.id.nav_library).setChecked(true);
    }

    public boolean hasStoragePermissions(){
        return AppUtils.hasPermissions(this, storagePermissions);
    }

    /**
     * The request code 10102 is the one onRequestPermissionsResult matches.
     */
    public void requestStoragePermissions(){
        ActivityCompat.requestPermissions(this, storagePermissions, 10102);
    }

    /**
     * Checks run in order: an open drawer is closed first. With an empty back stack, any tab other
     * than home goes back to home, and the home tab shows the exit dialog. Otherwise the top
     * detail fragment is popped and the title set back to home, since detail fragments are only
     * stacked over the home tab.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if(fragmentManager.getBackStackEntryCount() == 0){
            if(currentTab != TAB_HOME){
                navigationView.getMenu().getItem(0).setChecked(true);
                showTab(TAB_HOME);
            }else {
                exitDialog.show();
            }
        }else {
            fragmentManager.popBackStackImmediate();
            setToolbarTitle(getString(R.string.home));
        }
    }

    @Override
    public void onClick(View v) {
        // Two views share this listener: the play/pause button and the mini panel.
        switch (v.getId()){
            case R.id.myImageButtonPlaying:
                // Toggles from isPlaying, which is written only by PlaybackCallback. The icon
                // changes when the session reports the new state, not on the tap itself.
                if(isPlaying){
                    mediaBrowser.getTransportControls().pause();
                } else {
                    mediaBrowser.getTransportControls().play();
                }
                break;
            case R.id.myLayoutMusicSmallPanel:
                // When the app's interstitial flag equals 1, the player is opened through
                // StartPlayerCallback after the ad; any other value opens it directly.
                if(((MainApplication)app).getInterstitialActive() == 1){
                    app.showInterstitial(new StartPlayerCallback(this));
                } else {
                    openPlayer();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must be set before showTab, because showTab's clearBackStack reads it.
        fragmentManager = getSupportFragmentManager();
        initToolbar();
        // From here on, the session's state and metadata changes drive the mini player and the
        // fragments' selection and loading state.
        mediaBrowser.registerCallback(new PlaybackCallback());
        showTab(TAB_HOME);

        // Built after the first tab. It must exist before the back key is pressed on the home tab.
        initExitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The seek bar's animation and a tapped song's pending run end with the screen.
        if(progressAnimator != null) progressAnimator.cancel();
        handler.removeCallbacks(pendingRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the storage request code is handled. A permission that still needs a rationale and
        // one that was not granted both show the same grant message. Only when every storage
        // permission is held is the library refreshed, and only if its tab is showing.
        switch (requestCode){
            case 10102:
                if(!AppUtils.noRationaleNeeded(this, storagePermissions)) {
                    MessageHelper.getInstance(this).showMessage(getString(R.string.grant_message));
                } else if(!AppUtils.hasPermissions(this, storagePermissions)) {
                    MessageHelper.getInstance(this).showMessage(getString(R.string.grant_message));
                } else refreshLibrary();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * currentTab is set before the switch, so even an unknown value changes it, and then only the
     * search bar is hidden. Each known tab pops any stacked detail fragments and creates its
     * fragment once, reusing it later. It then replaces the content with a fade and sets the
     * title. Only the search tab shows the toolbar search bar.
     */
    private void showTab(int tab){
        currentTab = tab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (currentTab){
            case TAB_HOME:
                clearBackStack();
                searchLayout.setVisibility(View.GONE);
                if(homeFragment == null) homeFragment = new CategoryFragment();
                transaction.replace(R.id.content, homeFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                setToolbarTitle(getString(R.string.home));
                transaction.commit();
                break;
            case TAB_SEARCH:
                clearBackStack();
                searchLayout.setVisibility(View.VISIBLE);
                if(searchFragment == null) searchFragment = new SearchFragment();
                transaction.replace(R.id.content, searchFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                setToolbarTitle(getString(R.string.search));
                break;
            case TAB_LIBRARY:
                clearBackStack();
                searchLayout.setVisibility(View.GONE);
                if(localSongsFragment == null) localSongsFragment = new LocalSongsFragment();
                transaction.replace(R.id.content, localSongsFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                setToolbarTitle(getString(R.string.library));
                break;
            case TAB_FAVORITE:
                clearBackStack();
                searchLayout.setVisibility(View.GONE);
                if(favoriteFragment == null) favoriteFragment = new FavouriteFragment();
                transaction.replace(R.id.content, favoriteFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                setToolbarTitle(getString(R.string.favorite));
                break;
            case TAB_GAME:
                clearBackStack();
                searchLayout.setVisibility(View.GONE);
                if(gameStoreFragment == null) gameStoreFragment = new GameCategoryFragment();
                transaction.replace(R.id.content, gameStoreFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                setToolbarTitle(getString(R.string.game_store));
                break;
            case TAB_FREE_APP:
                clearBackStack();
                searchLayout.setVisibility(View.GONE);
                if(freeAppFragment == null) freeAppFragment = new MoreFragment();
                transaction.replace(R.id.content, freeAppFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.commit();
                setToolbarTitle(getString(R.string.free_app));
                break;
            default:
                searchLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Takes the text from the visible tab or detail screen; onBackPressed resets it to home after
     * popping a detail.
     */
    public void setToolbarTitle(String title){
        toolbarTitle.setText(title);
    }

    /**
     * Sets the mini player's title and subtitle text. onMetadataChanged writes these views too, so
     * whichever runs last wins.
     */
    private void setMediaInfo(String title, String des){
        titleView.setText(title);
        descriptionView.setText(des);
    }

    // Lets callbacks in this package reach the private setMediaInfo.
    static void callSetMediaInfo(MainActivity activity, String title, String des) {
        activity.setMediaInfo(title, des);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The six tab entries go through showTab. Share, rate and fan page run an action and keep
        // the current tab.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showTab(TAB_HOME);
        } else if (id == R.id.nav_search) {
            showTab(TAB_SEARCH);
        } else if(id == R.id.nav_library){
            showTab(TAB_LIBRARY);
        } else if (id == R.id.nav_favourite) {
            showTab(TAB_FAVORITE);
        } else if (id == R.id.nav_more_app) {
            showTab(TAB_FREE_APP);
        } else if (id == R.id.nav_game) {
            showTab(TAB_GAME);
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate) {
            rateApp();
        } else if (id == R.id.nav_fanpage) {
            openFacebookPage();
        }
        // For every item the keyboard is hidden and the drawer closed. Returning true lets the
        // view mark the tapped item as selected.
        AppUtils.hideKeyboard(context, searchEditText);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Debounces taps: each call replaces the stored task and reschedules the runnable 300 ms
     * ahead. Three calls 100 ms apart therefore run once, about 300 ms after the last one, with
     * the last task.
     */
    public void setPendingAction(MediaTask task){
        pendingAction = task;
        handler.removeCallbacks(pendingRunnable);
        handler.postDelayed(pendingRunnable, 300);
    }

    /**
     * Adds rather than replaces, so the tab fragment stays underneath. The back-stack entry lets
     * onBackPressed pop it. Each call makes a new fragment, and detailFragment tracks only the
     * newest one.
     */
    private void showDetailFragment(Bundle args){
        detailFragment = new MediaListFragment();
        detailFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content, detailFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // Lets callbacks in this package reach the private showDetailFragment.
    static void callShowDetailFragment(MainActivity activity, Bundle args) {
        activity.showDetailFragment(args);
    }

    /**
     * Routes the playing item's id to the visible tab's fragment so it can mark that row; other
     * tabs ignore it.
     */
    private void updateSelectedItem(String itemId){
        if(currentTab == TAB_FAVORITE && favoriteFragment != null){
            favoriteFragment.setSelectedId(itemId);
        } else if(currentTab == TAB_LIBRARY && localSongsFragment != null){
            localSongsFragment.setSelectedId(itemId);
        } else if(currentTab == TAB_SEARCH && searchFragment != null){
            searchFragment.setSelectedId(itemId);
        } else if(currentTab == TAB_HOME && detailFragment != null){
            // The home branch passes the currentItemId field rather than the itemId parameter;
            // at the only call site shown they hold the same value.
            detailFragment.setSelectedId(currentItemId);
        }
    }

    /**
     * Registered once in onCreate. It implements the animator listener itself, so the seek bar
     * animation it starts reports back to onAnimationUpdate.
     */
    private class PlaybackCallback extends MediaControllerCompat.Callback implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // Only STATE_PLAYING counts as playing. A null state, buffering and pause all set
            // isPlaying to false.
            isPlaying = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
            if(isPlaying){
                playPauseButton.setImageResource(R.drawable.pause);
                loadingBar.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
            } else {
                playPauseButton.setImageResource(R.drawable.play);
                // While buffering, the spinner takes the seek bar's place. Any other non-playing
                // state shows the bar again.
                if(state != null && state.getState() == PlaybackStateCompat.STATE_BUFFERING){
                    seekBar.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.VISIBLE);
                } else {
                    seekBar.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                }
            }
            // Any running animation is cancelled and dropped before a new one may start, so only
            // one ever drives the seek bar.
            if(progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }

            refreshPlaybackUi();

            int progress = 0;
            if(state != null) progress = (int)state.getPosition();
            // A zero or missing session position falls back to the saved position. For example, a
            // session position of 0 with a saved 42000 starts the bar at 42000.
            if(progress <= 0 && prefsHelper.getTimePosition() > 0) progress = (int)prefsHelper.getTimePosition();

            seekBar.setProgress(progress);

            // While playing, let the seek bar run to the end at the playback speed
            if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // Milliseconds left, scaled by speed. For example, max 200000 and progress 50000
                // at speed 1.0 give 150000 ms; at speed 2.0 they give 75000 ms. A bar already at
                // or past its max gives zero or less, and no animation starts.
                int timeToEnd = (int)((seekBar.getMax() - progress) / state.getPlaybackSpeed());
                if(state != null && state.getPosition() >= 0 && timeToEnd > 0){
                    progressAnimator = ValueAnimator.ofInt(progress, seekBar.getMax())
                            .setDuration(timeToEnd);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.addUpdateListener(this);
                    progressAnimator.start();
                }
            }

        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Each frame writes the linear value between the start progress and the bar's max.
            int progress = (int) valueAnimator.getAnimatedValue();
            seekBar.setProgress(progress);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            // A null metadata update changes nothing, so the last track stays shown.
            if(metadata == null) return;

            if(miniPanel.getVisibility() != View.VISIBLE){
                miniPanel.setVisibility(View.VISIBLE);
            }

            if(titleView != null && descriptionView != null){
                titleView.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
                // The artist string goes through Html.fromHtml, so markup in it is rendered
                // instead of shown as text.
                descriptionView.setText(Html.fromHtml(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)));
            }

            Bitmap art = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ART);
            if(art != null) {
                albumArt.setImageBitmap(art);
            }else {
                albumArt.setImageResource(R.drawable.ic_default_song);
            }

            // Stored in the shared field that updateSelectedItem reads for the home tab's detail
            // list.
            currentItemId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            int duration = (metadata == null) ? 0 : (int) metadata
                    .getLong(MediaMetadataCompat.METADATA_KEY_DURATION);

            // The new max is set before the progress, so a saved position past the old max is
            // not clamped to it.
            int currentPosition = (int)(prefsHelper.getTimePosition());
            seekBar.setMax(duration);
            seekBar.setProgress(currentPosition);

            // Runs last, after currentItemId is updated, so the fragment gets the new track's id.
            updateSelectedItem(currentItemId);
        }
    }

}
