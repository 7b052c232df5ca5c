// Stand-in for StatelessSection of SectionedRecyclerViewAdapter
// (io.github.luizgrp.sectionedrecyclerviewadapter), which no registry here serves for AndroidX:
// a Section that only ever shows its loaded items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
