/*
 * Column-span rule for CategoryFragment's grid: section headers in its sectioned adapter take
 * fragment.spanCount columns, and other items take one.
 */
package com.belroria.terbarudng.ui.category;

import androidx.recyclerview.widget.GridLayoutManager;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

class ListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryFragment fragment;

    ListSpanSizeLookup(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 0 fills the whole row, every other type takes one span
        if (fragment.adapter.getSectionItemViewType(position) != SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) {
            return 1;
        }
        // spanCount is read on every call, so a change on the fragment applies from the next
        // layout pass.
        return fragment.spanCount;
    }
}
