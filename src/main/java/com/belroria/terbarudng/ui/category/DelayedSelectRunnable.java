package com.belroria.terbarudng.ui.category;

/**
 * Loads the currently selected song after the click delay, then refreshes the adapter.
 */
class DelayedSelectRunnable implements Runnable {
    final SearchFragment fragment;

    DelayedSelectRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // selectedPosition must still be a valid index into songs when this runs.
        fragment.activity.playNow(fragment.songs.get(fragment.selectedPosition));
        fragment.adapter.notifyDataSetChanged();
        fragment.handler.removeCallbacks(this);
    }
}
