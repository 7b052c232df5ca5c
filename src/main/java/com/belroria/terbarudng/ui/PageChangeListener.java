package com.belroria.terbarudng.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Records the selected page and reloads lyrics if ready; scroll events are ignored.
 */
class PageChangeListener implements ViewPager.f_2 {
    final MusicPlayerActivity activity;

    PageChangeListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        activity.lyricState = position;
        activity.loadLyricsIfReady();
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int state) {

    }
}
