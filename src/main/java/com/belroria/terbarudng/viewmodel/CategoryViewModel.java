/*
 * Holds one ListState LiveData for the category screen, starting at idle. load() marks it with the
 * caller's LoadState and asks CategoryRepository for categories. CategoryLoadCallback later writes
 * the outcome into the same field, which it reaches through package access.
 */
package com.belroria.terbarudng.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.state.ListState;
import app.model.state.LoadState;
import app.media.repository.CategoryRepository;

public class CategoryViewModel extends AndroidViewModel {

    MutableLiveData<ListState> state;
    private CategoryRepository repository;

    public CategoryViewModel(Application application) {
        super(application);
        repository = new CategoryRepository(application);
        state = new MutableLiveData<>();
        // Seeding with idle keeps state.getValue() in load() from being null on the first call.
        state.setValue(ListState.idle());
    }

    public MutableLiveData<ListState> getState() {
        return state;
    }

    public void load(LoadState loadState) {
        // While a LOADING or REFRESH request is pending, further calls do nothing until the
        // callback writes a result; no request is queued.
        if (state.getValue().state == LoadState.LOADING || state.getValue().state == LoadState.REFRESH) return;
        state.setValue(ListState.of(loadState));
        repository.fetchCategories(new CategoryLoadCallback(this));
    }
}
