// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no registry here serves for AndroidX: a RecyclerView adapter that lays its sections one
// after another, each as an optional header and then its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    private static final int VIEW_TYPE_QTY = 6;

    // Each section keeps its own view types, never reused, so a recycled holder goes back only
    // to the section that made it.
    private final Map<Section, Integer> sectionViewTypes = new LinkedHashMap<>();
    private int viewTypeCount = 0;

    /**
     * Returns nothing here; the library's addSection returns a generated tag for the section.
     */
    public void addSection(Section section) {
        sectionViewTypes.put(section, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public void removeAllSections() {
        sectionViewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sectionViewTypes.keySet()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<Section, Integer> entry : sectionViewTypes.entrySet()) {
            Section section = entry.getKey();
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                boolean header = section.hasHeader() && position == start;
                return entry.getValue() + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The position's type within its section: VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : sectionViewTypes.entrySet()) {
            if (viewType - viewType % VIEW_TYPE_QTY != entry.getValue()) continue;
            Section section = entry.getKey();
            boolean header = viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER;
            int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sectionViewTypes.keySet()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                // Header and loaded items only; the library also binds footers and loading, failed
                // and empty states.
                if (section.hasHeader() && position == start) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - start - (section.hasHeader() ? 1 : 0));
                }
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
