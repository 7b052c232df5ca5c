/*
 * Positive-button handler of the delete dialog: asks the view model to delete the file of the song
 * at the stored row, and continues in FileDeletedCallback.
 */
package com.belroria.terbarudng.ui.category;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteSongCallback implements MaterialDialog.SingleButtonCallback {
    final LocalSongsFragment fragment;
    /**
     * Row index captured when the dialog opened. Each later step of the deletion chain reads it.
     */
    final int position;

    DeleteSongCallback(LocalSongsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.viewModel.deleteFile(fragment.songs.get(position).getPath(), new FileDeletedCallback(DeleteSongCallback.this));
    }
}
