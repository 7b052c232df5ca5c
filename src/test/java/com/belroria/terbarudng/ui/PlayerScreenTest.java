package com.belroria.terbarudng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads2.AdPrefs;
import app.core.ApiConfig;
import app.core.AppPreferences;
import app.dialog.ShareDialog;
import app.media.model.MediaMetaData;
import app.model.state.LoadState;
import app.share.ShareHelper;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.dialog.TimerDialog;
import com.belroria.terbarudng.viewmodel.CategoryViewModel;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;

import garvivio.bananaone.widget.medium.NativeAdsLayout;

import host.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12, 14, 15 and 17: the player screen and what its buttons open, on a playing queue. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    private MainApplication app;

    @Before
    public void setUp() throws Exception {
        // Frames (the seek bar's and the disk's animations) run only as the test moves the clock,
        // so waiting for a result does not play the queue through.
        ShadowChoreographer.setPaused(true);
        app = (MainApplication) RuntimeEnvironment.getApplication();
        Host.server();
        Host.androidCallbacks();
        // The home screen's category load sets the download switch and the server's campaigns.
        CategoryViewModel categories = new CategoryViewModel(app);
        categories.load(LoadState.LOADING);
        Host.await(() -> categories.getState().getValue().state != LoadState.LOADING);
        Host.bindMusicService();
    }

    @After
    public void tearDown() {
        Host.server().setDown(false);
        Host.reset();
    }

    /**
     * Saves category 2 (songs 201-204, each lasting durationMs) as the queue, as a tap on its first
     * song does, opens the player screen and starts it with the play button.
     */
    static MusicPlayerActivity startPlayer(MainApplication app, int durationMs) throws Exception {
        MediaMetaViewModel songs = new MediaMetaViewModel(app);
        songs.fetchSongs("2", 1, LoadState.LOADING);
        Host.await(() -> songs.getSearchState().getValue().state != LoadState.LOADING);
        List<MediaMetaData> queue = songs.getSearchState().getValue().items;
        for (MediaMetaData song : queue) Host.track(song.getPath(), durationMs);
        boolean[] saved = {false};
        songs.saveAllMedia(queue, () -> saved[0] = true);
        Host.await(() -> saved[0]);
        // Index 0 is the first song of the saved queue, "Kopi Pagi", which the screen waits for.
        AppPreferences.getInstance(app).setCurrentSong(0);

        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class).setup().get();
        Host.await(() -> "Kopi Pagi".equals(title(player)));
        player.findViewById(R.id.myBigButtonPlay).performClick();
        // Playing, with the length and the cover (the last metadata changes) in place.
        Host.await(() -> player.isPlaying() && player.duration == durationMs
                && player.mediaController.getMetadata().getBitmap(MediaMetadataCompat.METADATA_KEY_ART) != null);
        return player;
    }

    /**
     * Waits until the screen's lookups on the thread pool have finished and delivered, that is
     * until nothing is left to run for two clock steps running.
     */
    static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // A finished task can post to the main looper, and a looper message can start a new task.
        // One quiet check could land in that gap, so any activity resets the count and two quiet
        // checks in a row are needed.
        int[] quiet = {0};
        Host.await(() -> {
            boolean done = pool.getCompletedTaskCount() == pool.getTaskCount() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = done ? quiet[0] + 1 : 0;
            return quiet[0] == 2;
        });
    }

    static String title(MusicPlayerActivity player) {
        return ((TextView) player.findViewById(R.id.myTextViewMediaTitle)).getText().toString();
    }

    /**
     * findFavourite delivers null for a song that is not a favourite, so a separate done flag
     * marks the answer as arrived.
     */
    private MediaMetaData favourite(String itemId) throws Exception {
        MediaMetaData[] found = {null};
        boolean[] done = {false};
        new MediaMetaViewModel(app).findFavourite(itemId, item -> {
            found[0] = item;
            done[0] = true;
        });
        Host.await(() -> done[0]);
        return found[0];
    }

    @Test
    public void transportButtonsAndSeekBarDriveThePlayer() throws Exception {
        MusicPlayerActivity player = startPlayer(app, 20000);
        // Next moves from the first song to the second; previous, early in the song, goes back to
        // the first.
        player.findViewById(R.id.myButtonNext).performClick();
        Host.await(() -> "Goyang Malam".equals(title(player)) && player.isPlaying());
        player.findViewById(R.id.myButtonPrev).performClick();
        Host.await(() -> "Kopi Pagi".equals(title(player)) && player.isPlaying());

        // The same button pauses while playing.
        player.findViewById(R.id.myBigButtonPlay).performClick();
        Host.await(() -> !player.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.mediaController.getPlaybackState().getState());

        SeekBar bar = player.findViewById(R.id.mBigSeekbar);
        SeekBar.OnSeekBarChangeListener touch = shadowOf(bar).getOnSeekBarChangeListener();
        // Goes through the bar's listener as a drag would: stopping the touch seeks to 12,000 ms,
        // and playback must be running again from there.
        touch.onStartTrackingTouch(bar);
        bar.setProgress(12000);
        touch.onStopTrackingTouch(bar);
        Host.await(() -> player.isPlaying() && player.mediaController.getPlaybackState().getPosition() >= 12000);
    }

    @Test
    public void repeatAndShuffleButtonsKeepTheirModeInPrefs() throws Exception {
        MusicPlayerActivity player = startPlayer(app, 20000);
        AppPreferences prefs = AppPreferences.getInstance(app);
        String[] toasts = {app.getString(R.string.repeat_off), app.getString(R.string.repeat_one),
                app.getString(R.string.repeat_all)};
        // The first click lands on mode 0, so the clicks go 0, 1, 2, each with its own toast.
        for (int mode = 0; mode < 3; mode++) {
            player.findViewById(R.id.myButtonRepeat).performClick();
            assertEquals(mode, prefs.getRepeatMode());
            assertEquals(toasts[mode], ShadowToast.getTextOfLatestToast());
        }
        player.findViewById(R.id.myButtonShuffle).performClick();
        assertTrue(prefs.isShuffle());
        assertEquals(app.getString(R.string.shuffle_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAddsTheFavouriteAndCountsItOnTheServerAndUnlikeRemovesIt() throws Exception {
        MusicPlayerActivity player = startPlayer(app, 20000);
        View like = player.findViewById(R.id.myLikeButton);
        // Waits for the button and for the screen's lookups to finish, so the click acts on the
        // song's settled favourite state.
        Host.await(like::isEnabled);
        settle();

        like.performClick();
        Host.await(() -> favourite("201") != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Host.await(() -> Host.server().count("201", "favoritings_count") == 1);
        settle();

        like.performClick();
        Host.await(() -> favourite("201") == null);
    }

    @Test
    public void lyricsPageShowsTheServersLyricsAndThePlayerPageItsAd() throws Exception {
        AdPrefs ads = AdPrefs.getInstance(app);
        ads.setOwnerNativeEnable(1);
        ads.setAppsForApp("[{\"title\": [\"Bubble Pop\"], \"short_des\": [\"Pop the bubbles\"], \"small_icon\": \"\","
                + " \"feature_banner\": \"\", \"action_button\": \"Install\", \"package_name\": \"com.example.bubble\","
                + " \"url\": \"http://127.0.0.1:9/go\", \"rate\": 4.5}]");
        MusicPlayerActivity player = startPlayer(app, 20000);

        ((ViewPager) player.findViewById(R.id.viewPager)).setCurrentItem(1);
        TextView lyric = player.findViewById(R.id.myTextViewLyric);
        Host.await(() -> lyric.getText().toString().startsWith("Secangkir kopi pagi"));
        // The same song's metadata again (as after Home and back) keeps its lyrics.
        player.loadLyricsIfReady();
        settle();
        assertTrue(lyric.getText().toString().startsWith("Secangkir kopi pagi"));

        NativeAdsLayout ad = player.findViewById(R.id.myNativeAdsLayout);
        Host.await(() -> ad.getVisibility() == View.VISIBLE);
        ArrayList<View> found = new ArrayList<>();
        ad.findViewsWithText(found, "Bubble Pop", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void sleepTimerIsSetAndCancelledAndPausesPlaybackWhenItFires() throws Exception {
        // 600,000 ms is a ten-minute song, so playback is still running when the alarm is fired by
        // hand.
        MusicPlayerActivity player = startPlayer(app, 600000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // The first round sets the timer and cancels it. The second leaves the alarm in place for
        // firing below.
        for (boolean cancel : new boolean[]{true, false}) {
            player.findViewById(R.id.myButtonAlarm).performClick();
            Dialog timer = ShadowDialog.getLatestDialog();
            assertTrue(timer instanceof TimerDialog);
            ((SeekBar) timer.findViewById(R.id.mSeekbar)).setProgress(10);
            assertEquals("10 " + app.getString(R.string.minute), ((TextView) timer.findViewById(R.id.myTextViewTime)).getText().toString());
            timer.findViewById(R.id.myTextViewSetTimer).performClick();
            assertFalse(timer.isShowing());
            assertEquals(1, alarms.getScheduledAlarms().size());
            // Integer division of the time left: time passing between setting and checking can
            // round ten minutes down to 9.
            long inMinutes = (alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis()) / 60000;
            assertTrue(inMinutes == 9 || inMinutes == 10);
            if (cancel) {
                player.findViewById(R.id.myButtonAlarm).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.myTextViewCancel).performClick();
                assertTrue(alarms.getScheduledAlarms().isEmpty());
            }
        }

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Host.await(() -> !player.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, player.mediaController.getPlaybackState().getState());
    }

    @Test
    public void setButtonAsksForWriteSettingsThenDownloadsTheSongAndSetsTheRingtone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MusicPlayerActivity player = startPlayer(app, 20000);
        String ringtone = app.getString(R.string.set_as_default_ringtone);

        // With write-settings refused, the button only opens the system settings screen and
        // downloads nothing.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        chooseFromActionSheet(player, ringtone);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());

        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        chooseFromActionSheet(player, ringtone);
        Host.await(() -> app.getString(R.string.success_set_ringtone).equals(ShadowToast.getTextOfLatestToast()));
        // The cached file name is the title with its space turned into an underscore: "Kopi Pagi"
        // gives "Kopi_Pagi.mp3".
        assertTrue(new File(ApiConfig.cacheDir, "Kopi_Pagi.mp3").length() > 0);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertFalse(player.progressDialog.isShowing());
    }

    @Test
    public void setButtonReportsADownloadThatTheServerAnswersWithAnError() throws Exception {
        MusicPlayerActivity player = startPlayer(app, 20000);
        player.findViewById(R.id.myButtonNext).performClick();
        Host.await(() -> "Goyang Malam".equals(title(player)) && player.isPlaying());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        // With the server answering errors, the screen shows the failure toast, leaves no file
        // behind and closes its progress dialog.
        Host.server().setDown(true);
        chooseFromActionSheet(player, app.getString(R.string.set_as_default_ringtone));
        Host.await(() -> app.getString(R.string.failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(ApiConfig.cacheDir, "Goyang_Malam.mp3").exists());
        assertFalse(player.progressDialog.isShowing());
    }

    @Test
    public void setButtonRefusesASongLongerThanFiveMinutes() throws Exception {
        // 400,000 ms is 6 min 40 s, over five minutes, so no action sheet is opened.
        MusicPlayerActivity player = startPlayer(app, 400000);
        player.findViewById(R.id.myButtonSet).performClick();
        Host.await(() -> app.getString(R.string.this_file_too_big).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(player.bottomSheetDialog);
    }

    /** The user's answer on the system's "modify system settings" screen. */
    private void allowWriteSettings(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /** The player's set button opens the action sheet; the row with this label is tapped. */
    private void chooseFromActionSheet(MusicPlayerActivity player, String label) throws Exception {
        // Cleared so the wait below only accepts the sheet that this click opens.
        player.bottomSheetDialog = null;
        player.findViewById(R.id.myButtonSet).performClick();
        Host.await(() -> player.bottomSheetDialog != null && player.bottomSheetDialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        Host.await(() -> {
            // findViewsWithText adds to found, so the check repeats until the row's label exists.
            player.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
    }

    @Test
    public void shareButtonOffersTheTrackLinkToAppsWithRecommendations() throws Exception {
        AdPrefs.getInstance(app).setOwnerNativeEnable(1);
        MusicPlayerActivity player = startPlayer(app, 20000);
        player.findViewById(R.id.img_share).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog share = ShadowDialog.getLatestDialog();
        String link = "https://songportal.example/song/201";
        assertEquals(link, ((TextView) share.findViewById(R.id.myTextViewText)).getText().toString());
        // Two recommendation rows; owner native ads are enabled at the top of this test.
        assertEquals(2, ((LinearLayout) share.findViewById(R.id.myLayoutRecoment)).getChildCount());

        share.findViewById(R.id.myShareLayoutWhatsapp).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", target.getPackage());
        assertEquals(link, target.getStringExtra(Intent.EXTRA_TEXT));

        // From here, starting an activity that nothing handles fails, so sharing to an app that is
        // not installed shows the install toast.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.myShareLayoutTwitter).performClick();
        assertEquals("Please install Twitter to use this function!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHelperBuiltOnTheApplicationStartsItsChoosers() throws Exception {
        ShareHelper helper = ShareHelper.getInstance(app);
        helper.shareToGooglePlus("text/plain", "a link");
        assertEquals("com.google.android.apps.plus", sharedTo());
        helper.shareToMessenger("text/plain", "a link");
        assertEquals("com.facebook.orca", sharedTo());
        helper.shareToTwitter("text/plain", "a link");
        assertEquals("com.twitter.android", sharedTo());
    }

    /** The app that the last started chooser offers. */
    private String sharedTo() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage();
    }

    /** The system's media store, which the host lacks: it files a new sound and tells its type. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every inserted sound gets row 1 under the given uri.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
