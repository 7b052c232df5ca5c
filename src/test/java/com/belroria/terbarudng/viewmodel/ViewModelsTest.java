package com.belroria.terbarudng.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belroria.terbarudng.ads.MainApplication;

import app.ads2.CryptoUtil;
import app.core.Crypto;
import app.media.model.MediaMetaData;
import app.model.state.LoadState;

import host.Host;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The view models against the server stand-in, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {

    private MainApplication app;

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.androidCallbacks();
        app = (MainApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Clears the app's singletons so the next test's new Application does not reuse ones built
        // against this one.
        Host.reset();
    }

    @Test
    public void categoriesLoadAndApplyTheSearchConfig() throws Exception {
        CategoryViewModel viewModel = new CategoryViewModel(app);
        viewModel.load(LoadState.LOADING);
        // Without this wait the state would still read LOADING, because the reply is delivered
        // only while await runs the main looper.
        Host.await(() -> viewModel.getState().getValue().state != LoadState.LOADING);
        assertEquals(LoadState.SUCCESS, viewModel.getState().getValue().state);
        assertEquals(3, viewModel.getState().getValue().items.size());
        // Loading categories also stores the server's search settings on the application. The
        // search test depends on this.
        assertEquals("love", app.getKeywordSearch());
        assertTrue(app.getUrlSearch().contains("KEY_SEARCH"));
        assertTrue(app.getTrackIdIgnore().contains("107"));
        assertEquals(1, app.getNativeHome());
    }

    @Test
    public void firstPageReplacesAndSecondPageAppends() throws Exception {
        MediaMetaViewModel viewModel = new MediaMetaViewModel(app);
        viewModel.fetchSongs("1", 1, LoadState.LOADING);
        Host.await(() -> viewModel.getSearchState().getValue().state != LoadState.LOADING);
        assertEquals(LoadState.SUCCESS, viewModel.getSearchState().getValue().state);
        assertEquals(20, viewModel.getSearchState().getValue().items.size());
        // After page 1 the state holds 2, the next page to ask for.
        assertEquals(2, viewModel.getSearchState().getValue().page);

        viewModel.fetchSongs("1", 2, LoadState.LOADING_MORE);
        Host.await(() -> viewModel.getSearchState().getValue().state != LoadState.LOADING_MORE);
        assertEquals(LoadState.SUCCESS_MORE, viewModel.getSearchState().getValue().state);
        MediaMetaData last = viewModel.getSearchState().getValue().items.get(4);
        assertEquals("125", last.getItemId());
        assertTrue(last.getPath().endsWith("125.wav"));
    }

    @Test
    public void searchLeavesOutIgnoredTracks() throws Exception {
        new CategoryViewModel(app).load(LoadState.LOADING);
        // The search URL stays empty until a category load has stored it, so searching any earlier
        // would have no URL.
        Host.await(() -> !app.getUrlSearch().isEmpty());
        SearchViewModel viewModel = new SearchViewModel(app);
        viewModel.search(LoadState.LOADING, "love");
        Host.await(() -> viewModel.getState().getValue().state != LoadState.LOADING);
        assertEquals(LoadState.SUCCESS, viewModel.getState().getValue().state);
        // Track 107 is on the ignore list stored by the category load, so it must be absent from
        // these results.
        assertEquals(3, viewModel.getState().getValue().items.size());
        for (MediaMetaData track : viewModel.getState().getValue().items) {
            assertFalse(track.getPath().endsWith("/107.wav"));
        }

        // A last page may come without next_href: its tracks are shown and no next page is asked.
        Map<String, Object> last = new HashMap<>();
        last.put("total_results", 4);
        last.put("collection", Collections.singletonList(Collections.singletonMap("id", 110)));
        // The callback is called directly with no Call, so this reply never goes through the
        // network.
        new SearchResponseCallback(viewModel, LoadState.LOADING_MORE).onResponse(null, Response.success((Object) last));
        assertEquals(LoadState.SUCCESS_MORE, viewModel.getState().getValue().state);
        assertTrue(viewModel.getState().getValue().items.get(0).getPath().endsWith("/110.wav"));
        // Without next_href the stored next link is an empty string, which means no further page.
        assertEquals("", viewModel.getNextHref());
    }

    @Test
    public void emptyOrFailedRepliesEndInError() throws Exception {
        LyricViewModel lyrics = new LyricViewModel(app);
        // These ids should get an empty or failed reply, and each must end in ERROR rather than
        // staying in LOADING.
        lyrics.load("L999");
        Host.await(() -> lyrics.getState().getValue().state != LoadState.LOADING);
        assertEquals(LoadState.ERROR, lyrics.getState().getValue().state);

        MediaMetaViewModel songs = new MediaMetaViewModel(app);
        songs.fetchSongs("99", 1, LoadState.LOADING);
        Host.await(() -> songs.getSearchState().getValue().state != LoadState.LOADING);
        assertEquals(LoadState.ERROR, songs.getSearchState().getValue().state);
    }

    @Test
    public void requestTextWithAccentsIsEncryptedAndReadBack() throws Exception {
        // The accented letters and the dash are multi-byte in UTF-8, so both round trips must keep
        // non-ASCII text intact.
        String text = "{\"cat_id\":\"Lagu Caf\u00e9 \u2013 \u00d1\"}";
        assertEquals(text, Crypto.decodeUrlSafe(Crypto.encodeUrlSafe(text)));
        assertEquals(text, CryptoUtil.decryptUrlSafe(CryptoUtil.encryptUrlSafe(text)));
    }
}
