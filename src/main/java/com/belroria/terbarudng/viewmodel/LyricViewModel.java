package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import android.arch.lifecycle.v;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.LyricRepository;

/**
 * Holds the lyric lookup result for one query at a time.
 */
public class LyricViewModel extends AndroidViewModel {

    v<Resource> state;
    private LyricRepository repository;

    public LyricViewModel(Application application) {
        super(application);
        repository = new LyricRepository(application);
        state = new v<>();
        state.b(Resource.idle());
    }

    public v<Resource> getState() {
        return state;
    }

    public void load(String query) {
        // Only LOADING blocks a new lookup; every call starts in LOADING no matter which query is
        // passed.
        if (state.b().state == LoadState.LOADING) return;
        state.b(Resource.create(LoadState.LOADING));
        repository.fetchLyrics(query, new LyricLoadCallback(this));
    }
}
