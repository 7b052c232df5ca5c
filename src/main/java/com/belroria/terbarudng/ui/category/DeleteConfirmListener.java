/*
 * Handles the result of removing a song's media record. On success it drops the row from the
 * shared list, redraws, and saves the whole remaining list.
 */
package com.belroria.terbarudng.ui.category;

import app.music.core.callback.BooleanCallback;

class DeleteConfirmListener implements BooleanCallback {
    final FileDeletedCallback confirmCallback;

    DeleteConfirmListener(FileDeletedCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void onResult(boolean value) {
        // A false result leaves the list and the adapter untouched.
        if (value) {
            confirmCallback.owner.fragment.songs.remove(confirmCallback.owner.position);
            confirmCallback.owner.fragment.adapter.notifyDataSetChanged();
            // SubscribeAction is passed as the completion callback of the save, and it goes on to
            // correct the playing index.
            confirmCallback.owner.fragment.activity.getMetaViewModel().saveAllMedia(confirmCallback.owner.fragment.songs, new SubscribeAction(DeleteConfirmListener.this));
        }
    }
}
