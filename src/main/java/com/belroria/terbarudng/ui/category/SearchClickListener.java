/*
 * Runs a search when the search button is tapped, after copying the text box into the fragment's
 * keyword. An empty keyword shows a message. A keyword containing any ignore-list entry, compared
 * case-insensitively, shows a refusal message. Otherwise the keyboard is hidden and a LOADING
 * search starts.
 */
package com.belroria.terbarudng.ui.category;

import android.view.View;

import com.belroria.terbarudng.R;

import app.core.AppUtils;
import app.core.MessageHelper;
import app.model.state.LoadState;

class SearchClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean isAllow = true;
        // keyword is stored before validation, so an empty or refused entry still replaces the
        // keyword that retry, refresh and load-more use later.
        fragment.keyword = fragment.activity.searchEditText.getText().toString();
        if (fragment.keyword == null || fragment.keyword.equals("")) {
            MessageHelper.getInstance(fragment.activity).showMessage(fragment.getString(R.string.key_search_could_not_be_null));
        } else {
            if (fragment.application.getKeywordIgnore().size() > 0) {
                for (int i = 0; i < fragment.application.getKeywordIgnore().size(); i++) {
                    // This is a substring match after lower-casing both sides; for example, an
                    // ignore entry "abc" refuses the keyword "xABCy".
                    if (fragment.keyword.toLowerCase().contains(fragment.application.getKeywordIgnore().get(i).toLowerCase())) {
                        isAllow = false;
                        break;
                    }
                }
            }

            if (!isAllow) MessageHelper.getInstance(fragment.activity).showMessage(fragment.getString(R.string.not_allow_key));
            else {
                AppUtils.hideKeyboard(fragment.activity, fragment.activity.searchEditText);
                fragment.viewModel.search(LoadState.LOADING, fragment.keyword);
            }
        }
    }
}
