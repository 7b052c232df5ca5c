/*
 * Shows a grid of playable games inside a swipe-to-refresh list, with a loading and empty overlay
 * on top. initViews wires the grid, the listeners and the state observer, then starts a load.
 * GameStateObserver reacts to each load state by parsing the cached game JSON through loadGames
 * into the shared games list, then redrawing the sectioned adapter. A banner click shows an ad
 * first, and only its completion triggers openGame, which launches the play screen. onCreate must
 * set games, prefs, activity and app before onCreateView builds the views that use them.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belroria.terbarudng.R;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.MainActivity;
import com.belroria.terbarudng.ui.list.BannerAdapter;
import com.belroria.terbarudng.ui.widget.LoadingLayout;
import com.belroria.terbarudng.viewmodel.GameViewModel;

import app.ads2.AdPrefs;
import app.media.model.MediaItemBase;
import app.model.state.LoadState;
import app.model.state.Resource;
import app.core.AppPreferences;
import app.core.Crypto;

import garvivio.bananaone.screen.GamePlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameCategoryFragment extends Fragment {
    protected RecyclerView recyclerView;
    protected MainActivity activity;
    /**
     * Shared with BannerAdapter. It is only assigned in onCreate, and GameStateObserver clears and
     * refills it in place so the adapter keeps seeing the same list.
     */
    List<MediaItemBase> games;
    AppPreferences prefs;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler();
    SwipeRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    /**
     * Outer adapter attached to the RecyclerView. CategorySpanSizeLookup asks it for each
     * position's view type.
     */
    SectionedRecyclerViewAdapter wrapperAdapter;
    MainApplication app;
    private BannerAdapter adapter;
    private Observer<Resource> stateObserver;
    GameViewModel viewModel;
    private GridLayoutManager layoutManager;
    /**
     * When run, it only removes its own pending posts from handler.
     */
    private Runnable hideRunnable = new RemoveCallbackRunnable(GameCategoryFragment.this);

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the game list from the cached preferences string. That string is a JSON object
     * whose "data" field is decoded with Crypto.decodeUrlSafe into another JSON object holding
     * data_apps, which contains list_game and header_log. As a side effect, header_log is stored
     * in AdPrefs. Any parse or decode failure is logged and returns the games collected so far.
     * The result is never null but may be empty.
     */
    public List<MediaItemBase> loadGames() {
        List<MediaItemBase> list = new ArrayList<>();
        String savedJson = prefs.getGameData();
        try {
            JSONObject savedObject = new JSONObject(savedJson);
            String data = savedObject.optString("data");
            data = Crypto.decodeUrlSafe(data);
            JSONObject decoded = new JSONObject(data);
            JSONObject dataApps = decoded.getJSONObject("data_apps");
            if (dataApps != null) {
                JSONArray gameArray = dataApps.getJSONArray("list_game");
                String header = dataApps.getString("header_log");
                AdPrefs.getInstance(activity).setGameDataHeader(header);
                // Each entry needs title, url_play, icon and an integer rotate. A missing key
                // throws, which ends the loop and keeps only the earlier games.
                for (int j = 0; j < gameArray.length(); j++) {
                    JSONObject game = gameArray.getJSONObject(j);
                    if (game != null) {
                        MediaItemBase itemBase = new MediaItemBase();
                        itemBase.setTitle(game.getString("title"));
                        itemBase.setPlayUrl(game.getString("url_play"));
                        itemBase.setIconUrl(game.getString("icon"));
                        itemBase.setRotate(game.getInt("rotate"));
                        list.add(itemBase);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void showContent() {
        if (loadingLayout != null)
            loadingLayout.showContent();
    }

    public void showLoading() {
        if (loadingLayout != null)
            loadingLayout.showLoading();
    }

    /**
     * The three show methods do nothing until initViews has assigned loadingLayout.
     */
    public void showEmpty() {
        if (loadingLayout != null)
            loadingLayout.showError(false);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        // ratioWidth is the dimen_120 resource converted from pixels back to density-independent
        // units.
        int ratioWidth = (int) (getResources().getDimension(R.dimen.dimen_120) / getResources().getDisplayMetrics().density);
        // Integer division gives the column count. For example, a screenSize of 400 and a
        // ratioWidth of 120 give 400 / 120 = 3 columns. screenSize must be at least ratioWidth,
        // because GridLayoutManager rejects a span count below 1.
        int spanCount = app.screenSize / ratioWidth;
        layoutManager = new GridLayoutManager(activity, spanCount);
        layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup(GameCategoryFragment.this, spanCount));
        wrapperAdapter = new SectionedRecyclerViewAdapter();
        // GameClickCallback receives banner clicks by index into games.
        adapter = new BannerAdapter(activity, games, new GameClickCallback(GameCategoryFragment.this));
        // Any old sections are cleared so the wrapper holds exactly one section, the banner
        // adapter.
        wrapperAdapter.removeAllSections();
        wrapperAdapter.addSection(adapter);
        // Tells RecyclerView that item changes do not resize the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setAdapter(wrapperAdapter);
        loadingLayout = view.findViewById(R.id.myLoadingLayout);
        loadingLayout.setOnclick(new LoadingClickListener(GameCategoryFragment.this));
        loadingLayout.setOnNextOptionLitener(new NextOptionClickListener(GameCategoryFragment.this));
        refreshLayout = view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(new GameRefreshListener(GameCategoryFragment.this));
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's scope lives.
        viewModel = ViewModelProviders.of(GameCategoryFragment.this).get(GameViewModel.class);
        stateObserver = new GameStateObserver(GameCategoryFragment.this);
        viewModel.getState().observe(GameCategoryFragment.this, stateObserver);
        // The overlay shows loading at once, before any state reaches the observer.
        showLoading();
        viewModel.load(LoadState.LOADING);
    }

    // called once the ad shown on a banner click has finished
    void openGame(int index) {
        // index must be a valid position in games. The four extras give the play screen its URL,
        // title, rotation and icon.
        Intent intent = new Intent(activity, GamePlayActivity.class);
        intent.putExtra("url_home", games.get(index).getPlayUrl());
        intent.putExtra("title", games.get(index).getTitle());
        intent.putExtra("rotate", games.get(index).getRotate());
        intent.putExtra("icon", games.get(index).getIconUrl());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is not a MainActivity, so this fragment can only live in
        // MainActivity.
        activity = (MainActivity) getActivity();
        // Created before onCreateView, since initViews passes this list to the adapter.
        games = new ArrayList<>();
        prefs = AppPreferences.getInstance(getActivity());
        app = ((MainApplication) getActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_home, container, false);
        initViews(view);
        return view;
    }
}
