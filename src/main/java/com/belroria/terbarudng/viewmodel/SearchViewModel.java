/*
 * Runs remote song searches using URL templates held by MainApplication and turns each result page
 * into MediaMetaData tracks. search() rejects a missing template or a pending request, then builds
 * either a first-page URL or a next-page URL. It sets state to the requested LoadState and hands
 * off to MediaMetaRepository. SearchResponseCallback then updates totalResults and nextHref on
 * this object and publishes the parsed list. Next-page loads depend on the nextHref stored from
 * the previous reply, so calls must come in that order.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.model.MediaMetaData;
import app.model.state.LoadState;
import app.model.state.PagedState;
import app.media.repository.MediaMetaRepository;
import app.core.AppUtils;

import com.belroria.terbarudng.ads.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewModel extends AndroidViewModel {

    MutableLiveData<PagedState> state;
    /**
     * A starting count that the first reply overwrites with total_results, or with 0 if that key
     * is absent.
     */
    int totalResults = 100;
    /**
     * Empty until a reply arrives. A next-page load made before then uses only the search-next
     * suffix as its URL.
     */
    String nextHref = "";
    private MainApplication app;
    private MediaMetaRepository repository;

    public SearchViewModel(Application application) {
        super(application);
        app = (MainApplication) application;
        repository = new MediaMetaRepository(application);
        state = new MutableLiveData<>();
        state.setValue(PagedState.idle());
    }

    public int getTotalResults() {
        return totalResults;
    }

    public String getNextHref() {
        return nextHref;
    }

    public MutableLiveData<PagedState> getState() {
        return state;
    }

    public void search(LoadState loadState, String query) {
        // Without a search template there is nothing to request, so the state goes straight to
        // error.
        if (app.getUrlSearch() == null || app.getUrlSearch().equals("")) {
            state.setValue(PagedState.error());
            return;
        }
        // A pending first load, next page or refresh turns this call into a no-op.
        if (state.getValue().state == LoadState.LOADING ||
                state.getValue().state == LoadState.LOADING_MORE ||
                state.getValue().state == LoadState.REFRESH) return;

        // A fresh search fills the template; paging continues from the last next_href
        String url;
        if (loadState == LoadState.LOADING || loadState == LoadState.REFRESH) {
            // For example, a template ending in q=KEY_SEARCH with the query rock gives q=rock. The
            // query is inserted as given, with no encoding.
            url = app.getUrlSearch().replace("KEY_SEARCH", query);
        } else {
            // Any other LoadState, such as LOADING_MORE, appends the configured next-page suffix
            // to the stored next_href.
            url = nextHref + app.getSearchNext();
        }

        // Setting the state before the fetch makes a second call during the request hit the guard
        // above.
        state.setValue(PagedState.of(loadState));
        repository.fetchSearch(url, new SearchResponseCallback(this, loadState));
    }

    /**
     * Builds one track per JSON object and keeps only those with a non-empty play path. A null
     * array throws inside the try, so the method returns an empty list after printing the trace.
     */
    public List<MediaMetaData> parseTracks(JSONArray jArray) throws JSONException {
        List<MediaMetaData> tracks = new ArrayList<>();
        try {
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObj = jArray.getJSONObject(i);
                    // getJSONObject throws on an entry that is not an object. The loop then ends
                    // through the catch, and the tracks built so far are kept.
                    if (jObj == null) continue;
                    MediaMetaData track = new MediaMetaData();
                    track.setTitle(jObj.optString("title"));
                    // The genre field fills the artist slot, with Various Artists when it is
                    // missing or empty.
                    String author = jObj.optString("genre");
                    if (author == null || author.equals("")) {
                        author = "Various Artists";
                    }
                    track.setArtist(author);
                    // Tracks without a play URL or on the ignore list get an empty path and are skipped
                    String path;
                    String playUrl = app.getUrlSearchPlay();
                    long id = jObj.optLong("id");
                    if (playUrl == null) {
                        path = "";
                    } else if (app.getTrackIdIgnore().size() <= 0) {
                        path = playUrl.replace("{TRACK_ID}", id + "");
                    } else if (!app.getTrackIdIgnore().contains(id + "")) {
                        path = playUrl.replace("{TRACK_ID}", id + "");
                    } else {
                        path = "";
                    }
                    track.setPlayCount(jObj.optLong("playback_count"));
                    track.setFavouriteCount(jObj.optLong("likes_count"));
                    // The item id is AppUtils.md5 applied to the numeric id as text, not the raw
                    // id.
                    track.setItemId(AppUtils.md5(id + ""));
                    track.setOffLine(false);
                    track.setPath(path);
                    track.setSound(true);
                    // This check runs after the fields are filled in, so a skipped track is built
                    // and then thrown away.
                    if (path == null || path.equals("")) continue;
                    tracks.add(track);
                }
            }
        } catch (Exception e) {
            // The exception is printed and not rethrown, so callers get every track added before
            // the failure.
            e.printStackTrace();
        }
        return tracks;
    }
}
