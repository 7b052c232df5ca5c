/*
 * Base class for the list fragments. onCreate casts the host to MainActivity and builds a vertical
 * LinearLayoutManager. Each time the fragment resumes, it passes the activity's current item id
 * and playing flag to the adapter, so the highlighted row matches playback. Subclasses must create
 * adapter before onResume runs, because onResume calls it without a null check.
 */
package com.belroria.terbarudng.ui.category;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroria.terbarudng.ui.MainActivity;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;

public abstract class BaseListFragment extends Fragment {
    protected MainActivity activity;
    protected PlaylistAdapter adapter;
    protected LinearLayoutManager layoutManager;
    protected RecyclerView recyclerView;
    protected int selectedPosition;
    protected final int delayMillis = 200;

    @Override
    public void onResume() {
        super.onResume();
        adapter.setSelectedIdAndRefresh(activity.getCurrentItemId(), activity.isPlaying());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        layoutManager = new LinearLayoutManager(activity);
    }

    /**
     * Both setters do nothing until a subclass has created the adapter, so they can be called
     * before the view exists.
     */
    public void setLoading(boolean playing) {
        if (adapter != null)
            adapter.refreshList(playing);
    }

    public void setSelectedId(String itemId) {
        if (this.adapter != null)
            adapter.setSelectedId(itemId);
    }

}
