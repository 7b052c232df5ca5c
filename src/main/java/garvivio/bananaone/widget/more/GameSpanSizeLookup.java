package garvivio.bananaone.widget.more;

import androidx.recyclerview.widget.GridLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/*
 * Items of view type 0 span the whole row, all others take one column
 * */
class GameSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GameLayoutListener owner;

    GameSpanSizeLookup(GameLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        // Items of view type 0 fill a whole row. All other items take one column.
        boolean singleSpan = owner.layout.recyclerAdapter.getSectionItemViewType(position) != SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER;
        return singleSpan ? 1 : owner.layout.spanCount;
    }
}
