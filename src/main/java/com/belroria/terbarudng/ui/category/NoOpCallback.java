/*
 * Dialog button callback for LocalSongsFragment whose onClick has no effect, for a button that
 * needs no action beyond the dialog's own handling.
 */
package com.belroria.terbarudng.ui.category;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NoOpCallback implements MaterialDialog.SingleButtonCallback {
    final LocalSongsFragment fragment;

    NoOpCallback(LocalSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, @NonNull DialogAction which) {
        // Nothing to do for this button
    }
}
