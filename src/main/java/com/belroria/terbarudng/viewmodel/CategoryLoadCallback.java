/*
 * Carries the result of a category fetch back into CategoryViewModel. An error sets the shared
 * state to ListState.error(). A success publishes the item list under LoadState.SUCCESS, which
 * replaces the LOADING or REFRESH value that makes load() ignore new calls.
 */
package com.belroria.terbarudng.viewmodel;

import java.util.List;

import app.music.core.callback.CategoryListener;
import app.media.model.MediaTask;
import app.model.state.ListState;
import app.model.state.LoadState;

class CategoryLoadCallback implements CategoryListener {

    final CategoryViewModel viewModel;

    CategoryLoadCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError() {
        viewModel.state.setValue(ListState.error());
    }

    @Override
    public void onSuccess(List<MediaTask> itemList) {
        viewModel.state.setValue(ListState.of(LoadState.SUCCESS, itemList));
    }
}
