/*
 * Search results screen built on BaseListFragment. onCreate creates the songs list and gets
 * MainApplication. initViews wires the RecyclerView, a PlaylistAdapter over songs, the load-more
 * scroll listener, the retry and refresh listeners and the SearchViewModel. It then takes over the
 * activity's search box and button and starts a LOADING search with the application's stored
 * keyword. SearchStateObserver writes results into songs, and the helper classes in this package
 * read and write the package-private fields declared here.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;
import com.belroria.terbarudng.ui.widget.LoadingLayout;
import com.belroria.terbarudng.viewmodel.SearchViewModel;

import app.media.model.MediaMetaData;
import app.core.AppUtils;
import app.model.state.LoadState;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseListFragment {
    private final String tag = "HomeFragment";
    private LoadingLayout loadingLayout;
    protected LinearLayout progressLayout;
    /**
     * Scroll snapshot that LoadMoreScrollListener rewrites on every scroll: the first visible
     * position, the number of attached child views and the total item count from the layout
     * manager.
     */
    int firstVisibleItem;
    int visibleCount;
    int totalCount;
    /**
     * Current search term. It is set from the application in initViews, overwritten by the button
     * and editor listeners, and reused by retry, refresh and load-more.
     */
    String keyword;
    protected SearchViewModel viewModel;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Backing list shared with the adapter. It is replaced on SUCCESS, appended to on
     * SUCCESS_MORE, and indexed by position in the click, popup and delayed-select code.
     */
    List<MediaMetaData> songs;
    /**
     * Load-more fires once the first visible position comes within this many rows of the last
     * screenful.
     */
    int visibleThreshold = 1;
    boolean isLoading = false;
    MainApplication application;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment. It delays selectRunnable by delayMillis so that only the last of several quick
     * taps plays.
     */
    Handler handler = new Handler();
    /**
     * The runnable reads selectedPosition when it runs, not when it is posted.
     */
    Runnable selectRunnable = new DelayedSelectRunnable(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_list, container, false);
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it sets activity, which is dereferenced on the
        // next lines to reach the application.
        super.onCreate(savedInstanceState);
        songs = new ArrayList<>();
        application = (MainApplication) activity.getApplication();
    }


    /**
     * These show methods do nothing until initViews has found the loading layout.
     */
    public void showContent() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    public void showLoading() {
        if (loadingLayout != null) loadingLayout.showLoading();
    }

    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError(false);
        }
    }

    /**
     * Runs from onCreateView, so every newly created view triggers a fresh LOADING search. The
     * activity's shared search box and button receive new listeners bound to this fragment.
     */
    protected void initViews(View rootView) {
        progressLayout = rootView.findViewById(R.id.myLayoutRootView);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        adapter = new PlaylistAdapter(activity, songs, false, true, new ItemClickListener(this));

        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider));
        recyclerView.addItemDecoration(divider);

        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        loadingLayout = rootView.findViewById(R.id.myLoadingLayout);

        loadingLayout.setOnclick(new RetryClickListener(this));

        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);

        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.getState().observe(this, new SearchStateObserver(this));

        keyword = application.getKeywordSearch();
        activity.searchEditText.setText(keyword);
        activity.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        activity.searchButton.setOnClickListener(new SearchClickListener(this));

        AppUtils.hideKeyboard(activity, activity.searchEditText);
        viewModel.search(LoadState.LOADING, keyword);
    }

    /**
     * position must be a valid index into songs. The popup is built on a ContextThemeWrapper so
     * the menu uses PopupMenuTheme, and the song at that position is handed to the listener when
     * the menu opens.
     */
    void showPopupMenu(View view, final int position) {
        final MediaMetaData item = songs.get(position);
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenuTheme), view);
        popup.inflate(R.menu.menu_list_song_sound);
        popup.setOnMenuItemClickListener(new SearchMenuItemListener(this, item));
        popup.show();
    }
}
