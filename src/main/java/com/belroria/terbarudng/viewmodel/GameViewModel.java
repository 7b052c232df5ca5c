/*
 * Exposes one Resource LiveData for game data, seeded with idle. load() sets it to the requested
 * LoadState and starts GameRepository.fetchGame. GameResponseCallback then replaces it with
 * success or failure.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.GameRepository;

public class GameViewModel extends AndroidViewModel {

    MutableLiveData<Resource> state;
    private GameRepository repository;

    public GameViewModel(Application application) {
        super(application);
        repository = new GameRepository(application);
        state = new MutableLiveData<>();
        // Starting at idle keeps the state read in load() from being null.
        state.setValue(Resource.idle());
    }

    public MutableLiveData<Resource> getState() {
        return state;
    }

    public void load(LoadState loadState) {
        // A pending LOADING or REFRESH request turns this call into a no-op, so only one fetch
        // runs at a time. LOADING_MORE is not part of this check.
        if (state.getValue().state == LoadState.LOADING || state.getValue().state == LoadState.REFRESH) return;
        state.setValue(Resource.of(loadState));
        repository.fetchGame(new GameResponseCallback(this));
    }
}
