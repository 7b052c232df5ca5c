/*
 * Shows a paged list of media items for the id passed in the fragment arguments, loaded through
 * MediaMetaViewModel and redrawn from its PagedState stream. onCreate reads the "ID" and "TITLE"
 * arguments and sets both page counters to 1. onCreateView inflates the layout, and initViews
 * wires the list, loading layout, swipe refresh and observer, then requests page 1. The
 * package-private fields (page, totalPages, loading, songs, viewModel, swipeRefreshLayout,
 * rootLayout) are read and written directly by the listener and observer classes in this package,
 * so they hold the paging state shared by all of them.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.appcompat.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.appcompat.view.ContextThemeWrapper;

import app.media.model.MediaMetaData;
import app.model.state.LoadState;
import app.model.state.PagedState;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;
import com.belroria.terbarudng.ui.widget.LoadingLayout;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;

import java.util.ArrayList;
import java.util.List;

public class MediaListFragment extends BaseListFragment {

    /**
     * Assigned only in initViews, so every listener that calls it depends on the view having been
     * created first.
     */
    MediaMetaViewModel viewModel;

    /**
     * Both start at 1 and are overwritten from every SUCCESS or SUCCESS_MORE state; the scroll
     * listener requests more only while page <= totalPages.
     */
    int page, totalPages;
    /**
     * Sent with every fetchSongs call; when arguments exist it is replaced by getString("ID"),
     * which gives null if that key is absent.
     */
    String id = "";
    private String title = "";

    private LoadingLayout loadingLayout;
    protected LinearLayout rootLayout;
    /**
     * Backing list handed to PlaylistAdapter; the observer clears and appends into this same
     * instance rather than replacing it, so the adapter keeps showing current data.
     */
    List<MediaMetaData> songs;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Handler and selectRunnable are used only by code outside this class.
     */
    Handler handler = new Handler();
    Runnable selectRunnable = new QueueSelectedRunnable(this);
    /* pagination */
    int visibleItemCount, totalItemCount, firstVisibleItem, visibleThreshold = 1;

    /* flag load more */
    boolean loading = false;

    /**
     * Kept in a field so the same observer instance is the one registered on the view model's
     * state.
     */
    private Observer<PagedState> observer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here, but the list and loading views are found and wired in
        // initViews.
        View view = inflater.inflate(R.layout.fragment_on_list, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so id and songs are ready when initViews builds the adapter
        // and issues the first fetch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("ID");
            title = bundle.getString("TITLE");
        }
        songs = new ArrayList<>();
        page=1;
        totalPages=1;
    }

    protected void initViews(View v) {
        rootLayout = v.findViewById(R.id.myLayoutRootView);
        recyclerView = v.findViewById(R.id.recyclerview);
        // The adapter shares the songs list, so later changes only need a notifyDataSetChanged to
        // show.
        adapter = new PlaylistAdapter(activity, songs, false, true, new CategoryChildClickListener(this));
        /* scroll listener for load more */
        recyclerView.addOnScrollListener(new MediaScrollListener(this));

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        // layoutManager must be the one MediaScrollListener queries for item counts and the first
        // visible position.
        recyclerView.setLayoutManager(layoutManager);

        loadingLayout = v.findViewById(R.id.myLoadingLayout);
        // Retry goes back to page 1 in LOADING state; the next-option hook opens the library tab.
        loadingLayout.setOnclick(new MediaReloadClickListener(this));
        loadingLayout.setOnNextOptionLitener(new MediaOptionClickListener(this));

        swipeRefreshLayout = v.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
        swipeRefreshLayout.setEnabled(true);
        // The spinner starts hidden; the swipe gesture alone turns it on.
        swipeRefreshLayout.setRefreshing(false);

        // The view model is scoped to this fragment, so it outlives a recreated view within the
        // same fragment.
        viewModel = ViewModelProviders.of(this).get(MediaMetaViewModel.class);
        observer =new MediaViewStateObserver(this);
        // The observer is bound to the lifecycle of this view, so it is removed with the view and
        // a view made again does not leave a second observer behind.
        viewModel.getSearchState().observe(getViewLifecycleOwner(),observer);
        // rootLayout stays hidden except while a LOADING_MORE state is shown.
        rootLayout.setVisibility(View.GONE);
        showLoading();
        // The observer is registered first, so the LOADING state this call produces reaches it and
        // shows the loading view.
        viewModel.fetchSongs(id,page, LoadState.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void showPopupMenu(View view, int pos) {
        // pos must be a valid index into songs; the popup is shown only after findFavourite
        // reports back to MediaSongMenuCallback, which hides or shows the favourite entry first.
        final MediaMetaData item = songs.get(pos);
        PopupMenu popup = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenuTheme), view);
        popup.inflate(R.menu.menu_list_song_onl);
        viewModel.findFavourite(item.getItemId(),new MediaSongMenuCallback(this, popup, item, pos));
    }

    public void showContent() {
        // The null checks let listeners call these three methods before initViews has found the
        // loading layout.
        if (loadingLayout != null) loadingLayout.showContent();
    }

    public void showLoading() {
        if (loadingLayout != null) loadingLayout.showLoading();
    }

    public void showError() {
        if (loadingLayout != null) loadingLayout.showError(true);
    }
}
