/*
 * When the delayed selection fires, passes the host's selected position and song list to the
 * activity's queue and then redraws the list.
 */
package com.belroria.terbarudng.ui.category;

class QueueSelectedRunnable implements Runnable {

    final MediaListFragment host;

    QueueSelectedRunnable(MediaListFragment fragment) {
        this.host = fragment;
    }


    @Override
    public void run() {
        host.activity.setQueue(host.selectedPosition, host.songs);
        host.adapter.notifyDataSetChanged();
        host.handler.removeCallbacks(this);
    }


}
