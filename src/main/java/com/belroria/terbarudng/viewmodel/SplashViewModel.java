/*
 * Pings the service through ServiceRepository and reports the outcome through one Resource
 * LiveData seeded with idle. load() marks it LOADING, and SplashResponseCallback replaces that
 * with success or failure.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.ServiceRepository;

public class SplashViewModel extends AndroidViewModel {

    MutableLiveData<Resource> state;
    private ServiceRepository repository;

    public SplashViewModel(Application application) {
        super(application);
        repository = new ServiceRepository(application);
        state = new MutableLiveData<>();
        // Idle as the first value means load() never reads a null state.
        state.setValue(Resource.idle());
    }

    public MutableLiveData<Resource> getState() {
        return state;
    }

    public void load() {
        // Only LOADING blocks a repeat call, so a second ping waits for the first result to land
        // before it can start.
        if (state.getValue().state == LoadState.LOADING) return;
        state.setValue(Resource.of(LoadState.LOADING));
        repository.pingService(new SplashResponseCallback(this));
    }
}
