/*
 * Continues a deletion once the file is gone. It removes the song's media record and its favourite
 * entry, each through its own callback. Only the media-record removal leads on to list updates.
 */
package com.belroria.terbarudng.ui.category;

import app.music.core.callback.BooleanCallback;

class FileDeletedCallback implements BooleanCallback {
    final DeleteSongCallback owner;

    FileDeletedCallback(DeleteSongCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean value) {
        // A file that was not deleted keeps its records.
        if (!value) return;
        owner.fragment.viewModel.removeMedia(owner.fragment.songs.get(owner.position).getItemId(), new DeleteConfirmListener(FileDeletedCallback.this));
        // The favourite removal uses a callback that discards its result.
        owner.fragment.viewModel.deleteFavourite(owner.fragment.songs.get(owner.position).getItemId(), new NoopConfirmListener(FileDeletedCallback.this));
    }
}
