package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import android.arch.lifecycle.v;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.GameRepository;

/**
 * Holds the game payload as a Resource, starting idle, filled by the game fetch.
 */
public class GameViewModel extends AndroidViewModel {

    v<Resource> state;
    private GameRepository repository;

    public GameViewModel(Application application) {
        super(application);
        repository = new GameRepository(application);
        state = new v<>();
        state.b(Resource.idle());
    }

    public v<Resource> getState() {
        return state;
    }

    public void load(LoadState loadState) {
        // Drops the request while a load or refresh is pending, so only one game fetch runs at a
        // time.
        if (state.b().state == LoadState.LOADING || state.b().state == LoadState.REFRESH) return;
        state.b(Resource.create(loadState));
        repository.fetchGame(new GameResponseCallback(this));
    }
}
