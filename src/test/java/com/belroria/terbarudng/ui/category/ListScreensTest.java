package com.belroria.terbarudng.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AdPrefs;
import app.core.ApiConfig;
import app.media.model.MediaMetaData;
import app.media.model.MediaTask;
import app.model.state.ListState;
import app.model.state.LoadState;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.MainActivity;
import com.google.android.material.navigation.NavigationView;

import garvivio.bananaone.screen.GamePlayActivity;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Jobs 3 to 9: the list screens of the drawer, used as a user does, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Both storage permissions, granted together and reported together in the library test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private StubServer server;
    private MainApplication app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.androidCallbacks();
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // paths is static and outlives a test, so each test starts with an empty audio table.
        AudioProvider.paths.clear();
    }

    @After
    public void tearDown() {
        // The down flag is cleared whatever state the test ended in.
        server.setDown(false);
        Host.reset();
    }

    @Test
    public void homeShowsTheCategoriesAndHouseAdsAndRefreshes() throws Exception {
        CategoryFragment home = startOnHome();
        // At 640 px all seven rows are bound, which the loop below relies on when it counts the
        // ads among the children.
        RecyclerView grid = list(home, 640);
        // an empty header, the server's three categories and three tiles of its ads_install campaigns
        assertEquals(7, grid.getAdapter().getItemCount());
        for (String name : new String[]{"Top Hits", "Dangdut Classics", "Acoustic Nights"}) {
            assertEquals(View.GONE, row(grid, name).findViewById(R.id.myTextViewAds).getVisibility());
        }
        int ads = 0;
        // Starts at 1 to skip the empty header row.
        for (int i = 1; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.myTextViewAds).getVisibility() == View.VISIBLE) {
                String title = text(grid.getChildAt(i), R.id.myTextViewCategory);
                assertTrue(title, title.equals("Radio Nusantara") || title.equals("Karaoke Star"));
                ads++;
            }
        }
        assertEquals(3, ads);

        // A pull starts at the grid's top; a refresh that fails drops the tiles, the next one fills
        // the grid again.
        assertFalse(((SwipeRefreshLayout) home.getView().findViewById(R.id.swipe_container)).canChildScrollUp());
        server.setDown(true);
        pull(home);
        // The state reads REFRESH right after the pull, before the failure arrives.
        assertEquals(LoadState.REFRESH, home.viewModel.getState().getValue().state);
        Host.await(() -> home.viewModel.getState().getValue().state == LoadState.ERROR);
        // A failed refresh leaves no rows at all.
        assertEquals(0, list(home, 640).getAdapter().getItemCount());
        server.setDown(false);
        pull(home);
        Host.await(() -> home.viewModel.getState().getValue().state == LoadState.SUCCESS);
        assertEquals(7, list(home, 640).getAdapter().getItemCount());
    }

    @Test
    public void homeSplitsALongGridUnderNativeAdHeaders() throws Exception {
        CategoryFragment home = startOnHome();
        // native_home is 1 and native_row 6: with 3 columns a section holds 18 tiles
        List<MediaTask> many = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            many.addAll(home.viewModel.getState().getValue().items);
        }
        home.viewModel.getState().setValue(ListState.of(LoadState.SUCCESS, many));
        // 4000 px tall so that position 19 is bound as well.
        RecyclerView grid = list(home, 4000);

        // Position 0 is the header, 1 to 18 the first section, 19 the ad header, then 3 more
        // tiles.
        assertEquals(1 + 18 + 1 + 3, grid.getAdapter().getItemCount());
        assertEquals(1, grid.findViewHolderForAdapterPosition(0).itemView.getHeight());
        View adHeader = grid.findViewHolderForAdapterPosition(19).itemView;
        assertNotNull(adHeader.findViewById(R.id.myNativeAdsLayout));
        assertEquals(View.VISIBLE, adHeader.findViewById(R.id.myImageViewDefaultBanner).getVisibility());
    }

    @Test
    public void homeRetriesAfterANetworkError() throws Exception {
        server.setDown(true);
        start();
        CategoryFragment home = current();
        Host.await(() -> home.viewModel.getState().getValue().state == LoadState.ERROR);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.myLayoutRetry).getVisibility());

        server.setDown(false);
        home.getView().findViewById(R.id.myButtonRetry).performClick();
        Host.await(() -> home.viewModel.getState().getValue().state == LoadState.SUCCESS);
        assertEquals(View.GONE, home.getView().findViewById(R.id.myLoadingLayout).getVisibility());
        assertEquals(7, list(home, 640).getAdapter().getItemCount());
    }

    @Test
    public void categoryTapOpensItsSongsWhichRetryPageOnScrollAndRefresh() throws Exception {
        CategoryFragment home = startOnHome();
        server.setDown(true);
        row(list(home, 640), "Top Hits").performClick();
        // the tap's action runs 300 ms later, after the ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MediaListFragment songs = current();
        assertEquals("Top Hits", text(activity.findViewById(R.id.toolbar), R.id.myTextViewToolbar));
        Host.await(() -> songs.viewModel.getSearchState().getValue().state == LoadState.ERROR);
        // After a failed load the button for other options is shown.
        assertEquals(View.VISIBLE, songs.getView().findViewById(R.id.myButtonNextOption).getVisibility());

        server.setDown(false);
        songs.getView().findViewById(R.id.myButtonRetry).performClick();
        // The first page holds 20 songs; scrolling near the end loads the next 5, 25 in all.
        Host.await(() -> songs.songs.size() == 20);
        assertEquals("Morning Light", songs.songs.get(0).getTitle());

        list(songs, 640).scrollBy(0, 5000);
        Host.await(() -> songs.songs.size() == 25);
        assertEquals("Goodbye Tune", songs.songs.get(24).getTitle());

        pull(songs);
        Host.await(() -> songs.viewModel.getSearchState().getValue().state == LoadState.SUCCESS);
        // A refresh replaces the list with the first page: 20 songs, not 45.
        assertEquals(20, songs.songs.size());
    }

    @Test
    public void categorySongsCountEveryAdRowAndRedrawThemAfterATap() throws Exception {
        // With owner native ads on, ad rows are counted in the adapter.
        AdPrefs.getInstance(app).setOwnerNativeEnable(1);
        CategoryFragment home = startOnHome();
        row(list(home, 640), "Top Hits").performClick();
        Host.await(() -> current() instanceof MediaListFragment);
        MediaListFragment songs = current();
        Host.await(() -> songs.songs.size() == 20);
        // an ad row before every four songs, bound or not: 20 songs and 5 ads
        assertEquals(25, songs.adapter.getItemCount());

        list(songs, 640).scrollBy(0, 5000);
        Host.await(() -> songs.songs.size() == 25);
        // 25 songs need ceil(25 / 4) = 7 ad rows, 32 rows in all.
        assertEquals(25 + 7, songs.adapter.getItemCount());
        // On a tall screen every row is in view; a tapped song redraws them all.
        RecyclerView rows = list(songs, 4000);
        assertEquals("Goodbye Tune", text(rows.getChildAt(rows.getChildCount() - 1), R.id.name_tv));
        row(rows, "Goodbye Tune").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        rows = list(songs, 4000);
        // All 32 rows are bound again after the tap: 25 songs and 7 ads.
        assertEquals(32, rows.getChildCount());
    }

    @Test
    public void tappingASongQueuesItAndPlaysItInTheMiniPlayer() throws Exception {
        // The mini player's seek bar animation runs only as the clock moves.
        ShadowChoreographer.setPaused(true);
        CategoryFragment home = startOnHome();
        row(list(home, 640), "Acoustic Nights").performClick();
        Host.await(() -> current() instanceof MediaListFragment);
        MediaListFragment songs = current();
        Host.await(() -> songs.songs.size() == 3);
        for (MediaMetaData song : songs.songs) {
            // Each song gets a 4000 ms track; the seek bar's maximum below must match it.
            Host.track(song.getPath(), 4000);
        }
        MediaMetaData picked = songs.songs.get(1);
        row(list(songs, 640), picked.getTitle()).performClick();
        Host.await(() -> picked.getTitle().equals(text(activity.findViewById(R.id.myLayoutMusicSmallPanel), R.id.myTextViewMediaTitle))
                && activity.isPlaying());
        // The tap also starts the full player screen, checked by its class name.
        assertEquals("com.belroria.terbarudng.ui.MusicPlayerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4000, ((android.widget.SeekBar) activity.findViewById(R.id.mSmallSeekbar)).getMax());
        List<MediaMetaData> queue = new ArrayList<>();
        activity.getMetaViewModel().loadMediaList(queue::addAll);
        Host.await(() -> queue.size() == 3);
        // All three listed songs are queued, and the tapped one keeps its place at index 1.
        assertEquals(picked.getItemId(), queue.get(1).getItemId());

        activity.findViewById(R.id.myImageButtonPlaying).performClick();
        Host.await(() -> !activity.isPlaying());
        activity.findViewById(R.id.myImageButtonPlaying).performClick();
        Host.await(activity::isPlaying);
        // Five seconds of playing pass on the clock before one playback_count is expected on the
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.await(() -> server.count(picked.getItemId(), "playback_count") == 1);
    }

    @Test
    public void searchListsResultsLoadsMoreAndChecksTheKeyword() throws Exception {
        startOnHome();
        SearchFragment search = open(R.id.nav_search);
        Host.await(() -> search.viewModel.getState().getValue().state == LoadState.SUCCESS);
        // the server's keyword "love": its matches less the ignored track 107 ("Lovely Day")
        assertEquals("love", activity.searchEditText.getText().toString());
        assertEquals(3, search.songs.size());
        assertEquals("Love in Jakarta", search.songs.get(2).getTitle());

        // A one-letter keyword gives more than a page of results, so the scroll can load a second
        // page.
        activity.searchEditText.setText("a");
        activity.searchButton.performClick();
        Host.await(() -> search.viewModel.getState().getValue().state == LoadState.SUCCESS);
        int firstPage = search.songs.size();
        list(search, 320).scrollBy(0, 5000);
        // SUCCESS_MORE marks a loaded next page, as distinct from the first.
        Host.await(() -> search.viewModel.getState().getValue().state == LoadState.SUCCESS_MORE);
        assertTrue(search.songs.size() > firstPage);
        for (MediaMetaData song : search.songs) {
            // The ignored track stays out of later pages too.
            assertFalse(song.getPath().endsWith("/107.wav"));
        }

        activity.searchEditText.setText("");
        activity.searchButton.performClick();
        // An empty keyword only shows a toast; no search starts.
        assertEquals("Please type a keyword.", ShadowToast.getTextOfLatestToast());
        activity.searchEditText.setText("Forbidden Garden");
        activity.searchButton.performClick();
        assertEquals("This keyword is not allowed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void libraryListsTheDeviceSongsOnceAllowedAndDeletesOneAfterConfirming() throws Exception {
        File file = new File(app.getFilesDir(), "my_song.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        // The provider's one row points at this file.
        AudioProvider.paths.add(file.getPath());
        // Registered under the "media" authority used by MediaStore URIs, so the app's audio
        // queries land in this provider.
        Robolectric.buildContentProvider(AudioProvider.class).create("media");
        start();
        LocalSongsFragment library = open(R.id.nav_library);
        // Without the storage permission the library shows no songs.
        assertEquals(View.VISIBLE, library.emptyView.getVisibility());

        shadowOf(app).grantPermissions(STORAGE);
        // The result callback is called by hand after the grant, as it would be after the prompt.
        activity.onRequestPermissionsResult(10102, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.await(() -> library.songs.size() == 1);
        assertEquals(View.GONE, library.emptyView.getVisibility());
        assertEquals("My Song", library.songs.get(0).getTitle());

        list(library, 640).getChildAt(0).findViewById(R.id.option_img).performClick();
        pick(R.id.menu_remove);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> library.songs.isEmpty());
        assertFalse(file.exists());
        assertEquals(0, list(library, 640).getAdapter().getItemCount());

        // A song whose file is not deleted (here a folder that holds a file) keeps its row.
        File kept = new File(app.getFilesDir(), "kept.mp3");
        // File.delete() fails on a directory that still holds a file, so this song's delete fails.
        assertTrue(new File(kept, "part").mkdirs());
        AudioProvider.paths.clear();
        AudioProvider.paths.add(kept.getPath());
        library.refreshSongs();
        Host.await(() -> library.songs.size() == 1);
        // The earlier menu is kept to compare against, so the wait below sees the new menu and not
        // the old one.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        list(library, 640).getChildAt(0).findViewById(R.id.option_img).performClick();
        Host.await(() -> shadowOf(app).getLatestPopupWindow() != menu);
        pick(R.id.menu_remove);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failed delete changes nothing to wait on, so the wait runs until every AsyncTask has
        // finished and the main looper is idle.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Host.await(() -> pool.getCompletedTaskCount() == pool.getTaskCount() && shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(kept.exists());
        assertEquals(1, library.songs.size());
    }

    @Test
    public void favouritesFollowTheTableAndTheRowMenuRemovesOne() throws Exception {
        start();
        // One favourite is added before the screen opens and one after, so the list is shown to
        // follow the table while open.
        activity.getMetaViewModel().addFavourite(song("9101", "Morning Light"));
        FavouriteFragment favourites = open(R.id.nav_favourite);
        Host.await(() -> titles(favourites.songs).contains("Morning Light"));
        activity.getMetaViewModel().addFavourite(song("9102", "Love on the Road"));
        Host.await(() -> titles(favourites.songs).contains("Love on the Road"));
        assertEquals(View.GONE, favourites.emptyView.getVisibility());

        // 4000 px tall so both favourites are bound.
        row(list(favourites, 4000), "Morning Light").findViewById(R.id.option_img).performClick();
        pick(R.id.menu_remove);
        Host.await(() -> !titles(favourites.songs).contains("Morning Light"));
        assertTrue(titles(favourites.songs).contains("Love on the Road"));
    }

    @Test
    public void gameTileOpensTheGamePage() throws Exception {
        start();
        GameCategoryFragment games = open(R.id.nav_game);
        Host.await(() -> games.games.size() == 3);
        row(list(games, 640), "Road Racer").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/game/2.html", started.getStringExtra("url_home"));
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, started).setup().get();
        assertEquals("Road Racer", game.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());

        // A server error reply fails the load as well, and the tab keeps the saved games.
        server.setDown(true);
        // Home is opened first, so the game tab is created again and loads again.
        open(R.id.nav_home);
        GameCategoryFragment failed = open(R.id.nav_game);
        Host.await(() -> failed.viewModel.getState().getValue().state == LoadState.ERROR);
        // The failed load keeps the three games saved before.
        assertEquals(3, failed.games.size());
        server.setDown(false);

        // Offline (nothing answers), the tab opened again shows the saved games.
        ApiConfig.gameUrl = "http://127.0.0.1:9/game/";
        Host.forget("app.net.game.GameClient");
        open(R.id.nav_home);
        GameCategoryFragment offline = open(R.id.nav_game);
        Host.await(() -> offline.viewModel.getState().getValue().state == LoadState.ERROR);
        assertEquals(3, offline.games.size());
        assertEquals(View.GONE, offline.getView().findViewById(R.id.myLoadingLayout).getVisibility());
    }

    @Test
    public void moreAppsLeaveOutInstalledOnesAndOpenTheirLink() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.ringtonemaker";
        // An installed app is left out of the list.
        shadowOf(app.getPackageManager()).installPackage(installed);
        start();
        MoreFragment more = open(R.id.nav_more_app);
        Host.await(() -> app.getMoreAppsResponse() != null);
        RecyclerView rows = list(more, 640);
        // the ad header and the two apps not installed
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Lagu Anak", text(rows.getChildAt(1), R.id.title));

        row(rows, "Music Quiz").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.musicquiz", opened.getDataString());
    }

    private void start() {
        // The music service is bound before the activity is built.
        Host.bindMusicService();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts on the home tab and waits for the server's categories (and its search and ad settings). */
    private CategoryFragment startOnHome() throws Exception {
        start();
        CategoryFragment home = current();
        Host.await(() -> home.viewModel.getState().getValue().state == LoadState.SUCCESS);
        return home;
    }

    private <T extends Fragment> T open(int navItem) {
        MenuItem item = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(navItem);
        activity.onNavigationItemSelected(item);
        // Idling commits the fragment transaction before current() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T current() {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The fragment's list, laid out 480 px wide and height px high. */
    private static RecyclerView list(Fragment fragment, int height) {
        // Measured and laid out by hand, so the list binds rows without a window; height decides
        // how many rows are bound.
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    /** The row on screen showing text. */
    private static View row(RecyclerView list, String text) {
        // Only bound rows are searched. findViewsWithText matches text that contains the given
        // text, ignoring case, and the first such row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Pulls the fragment's list down, as the swipe does. */
    private static void pull(Fragment fragment) throws Exception {
        SwipeRefreshLayout layout = fragment.getView().findViewById(R.id.swipe_container);
        // mListener is private; calling onRefresh directly runs the fragment's refresh without the
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Waits for the row menu and taps its item. */
    private void pick(int itemId) throws Exception {
        // The menu opens later, so its popup is awaited first.
        Host.await(() -> shadowOf(app).getLatestPopupWindow() != null);
        ListView items = listIn(shadowOf(app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // A null view is passed; only the position picks the item.
                items.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the menu has no such item");
    }

    /**
     * Depth-first search; returns null when the tree holds no ListView.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> titles(List<MediaMetaData> songs) {
        List<String> titles = new ArrayList<>();
        for (MediaMetaData song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    private static MediaMetaData song(String itemId, String title) {
        MediaMetaData song = new MediaMetaData();
        song.setItemId(itemId);
        song.setTitle(title);
        song.setArtist("Artist " + itemId);
        song.setPath("http://127.0.0.1:9/" + itemId + ".wav");
        return song;
    }

    /** The device's media provider: its audio table holds the files in paths. */
    public static class AudioProvider extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider itself; tests fill it before the
         * provider is queried.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query, whatever its uri, selection or order, gets one row per path with the
            // same title, artist and a 60000 ms duration.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA});
            for (String path : paths) {
                rows.addRow(new Object[]{"My Song", "Me", 60000L, path});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
