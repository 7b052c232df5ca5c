package com.belroria.terbarudng.ui.category;

/**
 * Handles the positive button of the delete dialog. It starts with deleting the file at the song's
 * path.
 */
class ItemSelectedListener implements c.a.a.l.j {
    final LocalSongsFragment fragment;
    final int position;

    ItemSelectedListener(LocalSongsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void a(c.a.a.l dialog, c.a.a.c_2 which) {
        fragment.viewModel.deleteFile(fragment.songs.get(position).getPath(), new ConfirmUpdateListener(ItemSelectedListener.this));
    }
}
