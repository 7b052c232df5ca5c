/*
 * Tells the game grid how many columns each position takes: a section header spans the full row
 * and every other item takes one column.
 */
package com.belroria.terbarudng.ui.category;

import androidx.recyclerview.widget.GridLayoutManager;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GameCategoryFragment fragment;
    /**
     * This is the same count the grid layout manager was built with, so a header fills exactly one
     * row.
     */
    final int spanCount;

    CategorySpanSizeLookup(GameCategoryFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 0 fills the whole row, every other type takes one span
        if (fragment.wrapperAdapter.getSectionItemViewType(position) != SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            return 1;
        }
        return spanCount;
    }
}
