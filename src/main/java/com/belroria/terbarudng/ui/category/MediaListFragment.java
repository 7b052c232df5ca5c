package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import a.b.j.a.a_2;
import a.b.k.f.d_2;

import app.media.model.MediaMetaData;
import app.model.state.LoadState;
import app.model.state.PagedState;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;
import com.belroria.terbarudng.ui.widget.LoadingLayout;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged song list for one category ID, loaded through MediaMetaViewModel.
 */
public class MediaListFragment extends BaseListFragment {

    MediaMetaViewModel viewModel;

    /**
     * Pages start at 1 and are reset to 1 on refresh and retry.
     */
    int page, totalPages;
    String id = "";
    private String title = "";

    private LoadingLayout loadingLayout;
    protected LinearLayout rootLayout;
    List<MediaMetaData> songs;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Handler and refreshTask are used only by code outside this class.
     */
    Handler handler = new Handler();
    Runnable refreshTask = new ObserveRunnable(this);
    /* pagination */
    int visibleItemCount, totalItemCount, firstVisibleItem, visibleThreshold = 1;

    /* flag load more */
    boolean loading = false;

    private Observer<PagedState> observer;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_on_list, container, false);
        initViews(mView);
        return mView;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Without arguments, id and title stay as empty strings.
        Bundle bundle = p();
        if (bundle != null) {
            id = bundle.getString("ID");
            title = bundle.getString("TITLE");
        }
        // The list is created here, before initViews, because the adapter and listeners hold this
        // same instance.
        songs = new ArrayList<>();
        page=1;
        totalPages=1;
    }

    protected void initViews(View v) {
        rootLayout = (LinearLayout) v.findViewById(R.id.myLayoutRootView);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        // The adapter shares the songs list, so changes to it must be followed by a notify.
        adapter = new PlaylistAdapter(activity, songs, false, true, new CategoryChildClickListener(this));
        /* scroll listener for load more */
        recyclerView.a(new MediaScrollListener(this));

        DividerItemDecoration mDividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(a_2.c(activity, R.drawable.divider));
        recyclerView.a(mDividerItemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        loadingLayout = (LoadingLayout) v.findViewById(R.id.myLoadingLayout);
        loadingLayout.setOnclick(new MediaReloadClickListener(this));
        loadingLayout.setOnNextOptionLitener(new MediaOptionClickListener(this));

        swipeRefreshLayout = v.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);

        viewModel = ViewModelProviders.of(this).get(MediaMetaViewModel.class);
        observer =new MediaViewStateObserver(this);
        // The observer is bound to this fragment's lifecycle, so state updates stop once it is
        // destroyed.
        viewModel.getSearchState().a(this,observer);
        rootLayout.setVisibility(View.GONE);
        showLoading();
        // The first load runs as soon as views exist, with rootLayout hidden and the loading view
        // shown.
        viewModel.loadSongs(id,page, LoadState.LOADING);
    }

    @Override
    public void V() {
        super.V();
    }

    /**
     * The menu is shown only after the favorite lookup returns, inside MediaSongMenuCallback.
     */
    void showPopupMenu(View view, int pos) {
        final MediaMetaData item = songs.get(pos);
        PopupMenu popup = new PopupMenu(new d_2(activity, R.style.PopupMenuTheme), view);
        popup.inflate(R.menu.menu_list_song_onl);
        viewModel.findFavorite(item.getItemId(),new MediaSongMenuCallback(this, popup, item, pos));
    }

    public void showContent() {
        // View helpers do nothing before initViews has found the loading layout.
        if (loadingLayout != null) loadingLayout.showContent();
    }

    public void showLoading() {
        if (loadingLayout != null) loadingLayout.showLoading();
    }

    public void showError() {
        if (loadingLayout != null) loadingLayout.showError(true);
    }
}
