/*
 * Result callback that ignores the outcome of deleting a song's favourite entry during file
 * deletion.
 */
package com.belroria.terbarudng.ui.category;

import app.music.core.callback.BooleanCallback;

class NoopConfirmListener implements BooleanCallback {
    final FileDeletedCallback owner;

    NoopConfirmListener(FileDeletedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean value) {
    }
}
