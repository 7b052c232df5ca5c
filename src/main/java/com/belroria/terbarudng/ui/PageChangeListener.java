/*
 * Records the selected page on the player activity and then asks it to load lyrics if ready;
 * scroll events are ignored.
 */
package com.belroria.terbarudng.ui;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MusicPlayerActivity activity;

    PageChangeListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page is stored before loadLyricsIfReady runs, so that call sees the new page.
        activity.currentPage = position;
        activity.loadLyricsIfReady();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
