/*
 * Serves the song library screens. Most methods pass the call straight to MediaMetaRepository
 * along with the caller's callback. Two of them feed LiveData held here. fetchSongs() sets
 * searchState to the request's LoadState, and MediaMetaPageCallback later writes the page result.
 * refresh() reloads audio tracks, and MediaMetaUpdateCallback posts any non-empty list to
 * mediaMetas. Favourites come back as LiveData straight from the repository.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.music.core.callback.BooleanCallback;
import app.music.core.callback.DoneCallback;
import app.music.core.callback.InsertCallback;
import app.music.core.callback.ItemListener;
import app.music.core.callback.ListCallback;
import app.media.model.MediaMetaData;
import app.media.model.MediaMetaDataDraft;
import app.model.state.ListState;
import app.model.state.LoadState;
import app.model.state.MessageState;
import app.model.state.PagedState;
import app.media.repository.MediaMetaRepository;

import com.belroria.terbarudng.ads.MainApplication;

import java.util.List;

public class MediaMetaViewModel extends AndroidViewModel {

    MutableLiveData<PagedState> searchState;
    /**
     * MediaMetaUpdateCallback writes this field. It has no initial value, so observers receive
     * nothing until a refresh returns tracks.
     */
    MutableLiveData<List<MediaMetaData>> mediaMetas;
    private MainApplication app;
    private MutableLiveData<MessageState> playlistState;
    private MutableLiveData<ListState> albumState;
    private MediaMetaRepository repository;

    public MediaMetaViewModel(Application application) {
        super(application);
        // The cast expects a MainApplication; any other Application type throws ClassCastException
        // at construction.
        app = (MainApplication) application;
        repository = new MediaMetaRepository(application);
        searchState = new MutableLiveData<>();
        searchState.setValue(PagedState.idle());
        playlistState = new MutableLiveData<>();
        playlistState.setValue(MessageState.idle());
        albumState = new MutableLiveData<>();
        albumState.setValue(ListState.idle());
        mediaMetas = new MutableLiveData<>();
    }

    public void deleteFile(String uri, BooleanCallback callback) {
        repository.deleteFile(uri, callback);
    }

    public MutableLiveData<List<MediaMetaData>> getMediaMetas() {
        return mediaMetas;
    }

    public void refresh() {
        // There is no return value; results reach observers through mediaMetas.
        repository.loadAudioTracks(new MediaMetaUpdateCallback(this));
    }

    public void loadMediaList(ListCallback callback) {
        repository.loadMediaList(callback);
    }

    public LiveData<List<MediaMetaDataDraft>> getTracks() {
        // Returns the repository's LiveData as it is, so observers follow its updates directly.
        return repository.getFavourites();
    }

    public MutableLiveData<PagedState> getSearchState() {
        return searchState;
    }

    public void addFavourite(MediaMetaData mediaMetaData) {
        // A null callback means the caller gets no signal when the save completes.
        repository.saveFavourite(mediaMetaData, null);
    }

    public void findMedia(String itemId, ItemListener listener) {
        repository.queryItem(itemId, listener);
    }

    public void insertMedia(MediaMetaData mediaMeta, InsertCallback callback) {
        repository.insertMedia(mediaMeta, callback);
    }

    public void removeMedia(String itemId, BooleanCallback callback) {
        repository.removeMedia(itemId, callback);
    }

    public void findFavourite(String itemId, ItemListener listener) {
        repository.loadFavourite(itemId, listener);
    }

    public void findMediaById(int id, ItemListener listener) {
        repository.findById(id, listener);
    }

    public void deleteFavourite(String itemId, BooleanCallback callback) {
        repository.deleteFavourite(itemId, callback);
    }

    public void saveAllMedia(List<MediaMetaData> mediaMetaDataList, DoneCallback callback) {
        repository.saveAllMedia(mediaMetaDataList, callback);
    }

    public void fetchSongs(String categoryId, int page, LoadState loadState) {
        // A pending LOADING, LOADING_MORE or REFRESH request blocks another fetch, so only one
        // fetch started here is in flight at a time.
        if (searchState.getValue().state == LoadState.LOADING ||
                searchState.getValue().state == LoadState.LOADING_MORE ||
                searchState.getValue().state == LoadState.REFRESH) return;
        // Publishing the bare LoadState lets observers tell a first load, a refresh and a
        // next-page load apart while they wait.
        searchState.setValue(PagedState.of(loadState));
        // page goes to the repository unchanged. The page index and size it reports come back
        // through the callback into searchState.
        repository.fetchSongs(categoryId, page, new MediaMetaPageCallback(this));
    }

    public void updateCount(boolean play, String itemId) {
        repository.updateCount(play, itemId);
    }
}
