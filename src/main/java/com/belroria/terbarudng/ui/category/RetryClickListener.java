/*
 * Retry action for the search loading layout. It hides the keyboard and reruns a LOADING search
 * with the fragment's stored keyword, not the text currently in the search box.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import app.core.AppUtils;
import app.model.state.LoadState;

class RetryClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    RetryClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(fragment.activity, fragment.activity.searchEditText);
        fragment.viewModel.search(LoadState.LOADING, fragment.keyword);
    }
}
