package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import android.arch.lifecycle.v;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.ConfigRepository;

public class MoreViewModel extends AndroidViewModel {

    v<Resource> state;
    private ConfigRepository repository;

    public MoreViewModel(Application application) {
        super(application);
        repository = new ConfigRepository(application);
        state = new v<>();
        state.b(Resource.idle());
    }

    public v<Resource> getState() {
        return state;
    }

    public void load(LoadState loadState) {
        if (state.b().state == LoadState.LOADING || state.b().state == LoadState.REFRESH) return;
        state.b(Resource.create(loadState));
        repository.fetchConfig(new MoreResponseCallback(this));
    }
}
