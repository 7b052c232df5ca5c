/*
 * Looks up lyrics by query and reports progress through one Resource LiveData that starts at idle.
 * LyricLoadCallback writes the final result into that LiveData.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.LyricRepository;

public class LyricViewModel extends AndroidViewModel {

    MutableLiveData<Resource> state;
    private LyricRepository repository;

    public LyricViewModel(Application application) {
        super(application);
        repository = new LyricRepository(application);
        state = new MutableLiveData<>();
        state.setValue(Resource.idle());
    }

    public MutableLiveData<Resource> getState() {
        return state;
    }

    public void load(String query) {
        // Only LOADING blocks a new lookup, so a second query sent while one is pending is
        // dropped, not queued.
        if (state.getValue().state == LoadState.LOADING) return;
        state.setValue(Resource.of(LoadState.LOADING));
        // The callback keeps a reference to this view model and writes straight into state.
        repository.fetchLyrics(query, new LyricLoadCallback(this));
    }
}
