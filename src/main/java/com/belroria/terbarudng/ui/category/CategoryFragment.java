/*
 * Shows the application's shared home tiles as a grid, split into sections by a
 * SectionedRecyclerViewAdapter. onCreate caches the activity and application, and onCreateView
 * runs initViews. initViews sizes the grid, wires the loading, retry, refresh and view-model
 * listeners, and then either fills the adapter at once or starts a load. The helper listener
 * classes are given this fragment and reach its package-private fields. populateAdapter rebuilds
 * every section from the tile list, and insertAds grows that list.
 */
package com.belroria.terbarudng.ui.category;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.RandomUtil;
import app.media.model.MediaTask;
import app.model.state.ListState;
import app.model.state.LoadState;

import com.belroria.terbarudng.R;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.MainActivity;
import com.belroria.terbarudng.ui.list.SongCategoryAdapter;
import com.belroria.terbarudng.ui.widget.LoadingLayout;
import com.belroria.terbarudng.viewmodel.CategoryViewModel;

public class CategoryFragment extends Fragment {

    private final String TAG = CategoryFragment.class.getSimpleName();
    protected MainActivity activity;
    protected RecyclerView recyclerView;
    MainApplication app;
    SectionedRecyclerViewAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    CategoryViewModel viewModel;
    private LoadingLayout loadingLayout;
    private GridLayoutManager layoutManager;
    /**
     * initViews replaces this from the screen width before populateAdapter can run, and
     * populateAdapter sizes each section as rows times this column count.
     */
    int spanCount = 3;
    private final int baseSpanCount = 3;
    private androidx.lifecycle.Observer<ListState> observer;

    /**
     * Holds the index of the last section, not the number of sections, and is recomputed on each
     * sectioned rebuild.
     */
    private int sectionCount = 0;


    /**
     * One callback instance is shared by every section that populateAdapter creates.
     */
    private SongCategoryAdapter.SongClickCallback itemListener = new CategoryClickCallback(this);

    @Override
    public void onResume() {
        super.onResume();
    }


    // Inserts up to three ad items at random positions of the list
    final void insertAds() {
        // A pass adds an ad only when getRandomAdItem returns non-null. Each insertion grows the
        // tile list, so later passes pick positions from the larger size.
        for (int i = 0; i < 3; i++) {
            if (app.getRandomAdItem() != null) {
                MediaTask task = new MediaTask();
                // The size checked here includes ads that earlier passes added. With more than six
                // tiles, the first ad goes among positions 0 to 5 and later ones go from position
                // 6 on.
                if (app.getHomeTiles().size() > 6) {
                    if (i == 0) {
                        task.setCampaign(app.getRandomAdItem());
                        task.setAd(true);
                        app.getHomeTiles().add(RandomUtil.randomInRange(0, 5), task);
                    } else {
                        task.setCampaign(app.getRandomAdItem());
                        task.setAd(true);
                        app.getHomeTiles().add(RandomUtil.randomInRange(6, app.getHomeTiles().size() - 1), task);
                    }
                } else {
                    task.setCampaign(app.getRandomAdItem());
                    task.setAd(true);
                    app.getHomeTiles().add(RandomUtil.randomInRange(0, app.getHomeTiles().size() - 1), task);
                }
            }

        }
    }

    // Splits the list into sections of getNativeRow() rows each when enabled
    final void populateAdapter() {
        // Clearing first keeps repeated calls from stacking duplicate sections.
        adapter.removeAllSections();
        if (app.getHomeTiles().size() > 0) {
            // Sectioning happens only when the native-home flag is 1 and rows per section is at
            // least 6. Otherwise a single section holds the whole list.
            if (app.getNativeHome() == 1 && app.getNativeRow() >= 6) {
                // Index of the last section, which the loop reaches with i == sectionCount.
                // With 20 items, nativeRow 6 and span 3, that is 19 / 18 = 1: a full section, then
                // a partial one of 2 items; with 18 items it is 0, so no empty section follows.
                sectionCount = (app.getHomeTiles().size() - 1) / (app.getNativeRow() * spanCount);
                for (int i = 0; i <= sectionCount; i++) {
                    // Section 0 uses the empty header layout and later sections use the game
                    // header. With 20 tiles, 6 rows and 3 columns, section 0 takes items 0 to 17
                    // and section 1 takes items 18 and 19.
                    if (i == 0) {
                        // If the list is shorter than one section, for example 10 tiles against
                        // 18, the first section takes all of it.
                        if (app.getNativeRow() * spanCount <= app.getHomeTiles().size()) {
                            adapter.addSection(new SongCategoryAdapter(activity, R.layout.item_category_header_empty_layout, app.getHomeTiles().subList(app.getNativeRow() * spanCount * i, app.getNativeRow() * spanCount * (i + 1)), itemListener));
                        } else {
                            adapter.addSection(new SongCategoryAdapter(activity, R.layout.item_category_header_empty_layout, app.getHomeTiles().subList(app.getNativeRow() * spanCount * i, app.getHomeTiles().size()), itemListener));
                        }
                    } else {
                        // Later sections stop at the end of the list rather than at a full
                        // section.
                        if (app.getNativeRow() * spanCount * (i + 1) <= app.getHomeTiles().size()) {
                            // subList returns views backed by the tile list. After tiles are added
                            // or removed, this method must run again before the sections are used.
                            adapter.addSection(new SongCategoryAdapter(activity, R.layout.item_game_header, app.getHomeTiles().subList(app.getNativeRow() * spanCount * i, app.getNativeRow() * spanCount * (i + 1)), itemListener));
                        } else {
                            adapter.addSection(new SongCategoryAdapter(activity, R.layout.item_game_header, app.getHomeTiles().subList(app.getNativeRow() * spanCount * i, app.getHomeTiles().size()), itemListener));
                        }
                    }
                }

            } else {
                adapter.addSection(new SongCategoryAdapter(activity, R.layout.item_category_header_empty_layout, app.getHomeTiles(), itemListener));
            }
            // The adapter is notified only once, after all sections are in place. An empty list
            // leaves the sections cleared with no notification.
            adapter.notifyDataSetChanged();

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_home, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity or this cast throws. The application object must
        // likewise be a MainApplication.
        activity = (MainActivity) getActivity();
        app = (MainApplication) getActivity().getApplication();
    }

    public void hideLoading() {
        // loadingLayout is set only in initViews, so these calls do nothing before the view
        // exists.
        if (loadingLayout != null) loadingLayout.showContent();
    }


    public void showLoading() {
        if (loadingLayout != null) loadingLayout.showLoading();
    }


    public void hideError() {
        if (loadingLayout != null) loadingLayout.showError(false);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);

        // Converts the item dimension from pixels to density-independent units before it is
        // compared with the application's screen size.
        int itemWidth = (int) (getResources().getDimension(R.dimen.dimen_120) / getResources().getDisplayMetrics().density);
        int screenWidth = app.screenSize;
        // Width divided by item width gives the column count, and a ratio below 2 is raised to 2.
        // A width of 400 over an item width of 120 gives 3 columns, and a width of 200 gives 1,
        // raised to 2.
        if (screenWidth / itemWidth < 2) {
            spanCount = 2;
        } else spanCount = screenWidth / itemWidth;

        layoutManager = new GridLayoutManager(activity, spanCount);
        layoutManager.setSpanSizeLookup(new ListSpanSizeLookup(this));

        adapter = new SectionedRecyclerViewAdapter();
        adapter.removeAllSections();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);

        loadingLayout = view.findViewById(R.id.myLoadingLayout);

        loadingLayout.setOnclick(new LoadingRetryListener(this));

        loadingLayout.setOnNextOptionLitener(new ErrorNextClickListener(this));

        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new ListRefreshListener(this));
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);

        // The view model is scoped to this fragment, so the same instance and its state survive
        // while the fragment does.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(CategoryViewModel.class);

        observer = new ListStateObserver(this);

        // Passing the fragment as lifecycle owner stops updates to the observer once the fragment
        // is destroyed.
        viewModel.getState().observe(this, observer);

        // Tiles kept by the application from an earlier load are shown without a new request.
        // Otherwise the spinner shows and the load result comes back through the observer.
        if (app.getHomeTiles().size() > 0) {
            hideLoading();
            populateAdapter();
        } else {
            showLoading();
            viewModel.load(LoadState.LOADING);
        }
    }


}
