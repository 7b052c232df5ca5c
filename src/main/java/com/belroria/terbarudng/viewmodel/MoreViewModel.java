/*
 * Loads configuration through ConfigRepository into one Resource LiveData that starts at idle.
 * load() records the requested LoadState before the fetch. MoreResponseCallback then writes
 * success with the JSON text, or failure.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.ConfigRepository;

public class MoreViewModel extends AndroidViewModel {

    MutableLiveData<Resource> state;
    private ConfigRepository repository;

    public MoreViewModel(Application application) {
        super(application);
        repository = new ConfigRepository(application);
        state = new MutableLiveData<>();
        // The idle seed keeps state.getValue() in load() from returning null.
        state.setValue(Resource.idle());
    }

    public MutableLiveData<Resource> getState() {
        return state;
    }

    public void load(LoadState loadState) {
        // Calls made while a LOADING or REFRESH request is pending are ignored. The flag clears
        // only when the callback stores a result.
        if (state.getValue().state == LoadState.LOADING || state.getValue().state == LoadState.REFRESH) return;
        state.setValue(Resource.of(loadState));
        repository.fetchConfig(new MoreResponseCallback(this));
    }
}
