package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import android.arch.lifecycle.v;

import app.model.state.LoadState;
import app.model.state.Resource;
import app.media.repository.ServiceRepository;

/**
 * Holds the service ping result that the splash screen waits on.
 */
public class SplashViewModel extends AndroidViewModel {

    v<Resource> state;
    private ServiceRepository repository;

    public SplashViewModel(Application application) {
        super(application);
        repository = new ServiceRepository(application);
        state = new v<>();
        state.b(Resource.idle());
    }

    public v<Resource> getState() {
        return state;
    }

    public void load() {
        // Only a running LOADING blocks a ping; after success or failure, calling again sends a
        // new ping.
        if (state.b().state == LoadState.LOADING) return;
        state.b(Resource.create(LoadState.LOADING));
        repository.pingService(new SplashResponseCallback(this));
    }
}
