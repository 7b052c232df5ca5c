package com.belroria.terbarudng.ui.category;

class ObserveRunnable implements Runnable {

    final MediaListFragment host;

    ObserveRunnable(MediaListFragment fragment) {
        this.host = fragment;
    }


    @Override
    public void run() {
        host.adapter.a(host.selectedPosition, host.songs);
        host.swipeRefresh.d();
        host.handler.removeCallbacks(this);
    }


}
