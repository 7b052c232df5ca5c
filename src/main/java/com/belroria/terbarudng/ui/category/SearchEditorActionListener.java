/*
 * Applies the same validation and search flow as SearchClickListener, triggered by the keyboard's
 * search action instead of the button. Empty text shows a message, and text containing an ignored
 * keyword (case-insensitive substring) is refused. Anything else hides the keyboard and starts a
 * LOADING search.
 */
package com.belroria.terbarudng.ui.category;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belroria.terbarudng.R;

import app.core.AppUtils;
import app.core.MessageHelper;
import app.model.state.LoadState;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled here; any other action returns false, so the TextView
        // falls back to its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            boolean isAllow = true;
            // The keyword is overwritten before the checks, so retry, refresh and load-more later
            // use this text even when it was refused.
            fragment.keyword = fragment.activity.searchEditText.getText().toString();
            if (fragment.keyword == null || fragment.keyword.equals("")) {
                MessageHelper.getInstance(fragment.activity).showMessage(fragment.getString(R.string.key_search_could_not_be_null));
            } else {
                // An empty ignore list skips the loop, so every non-empty keyword is allowed.
                if (fragment.application.getKeywordIgnore().size() > 0) {
                    for (int i = 0; i < fragment.application.getKeywordIgnore().size(); i++) {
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
            // Must return true here to consume event
            return true;
        }
        return false;
    }
}
