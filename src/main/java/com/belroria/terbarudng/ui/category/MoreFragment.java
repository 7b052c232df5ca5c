/*
 * Shows a list of app entries built from a JSON response. onCreate gets the activity and
 * application and creates the backing list. onCreateView inflates the layout, and initViews wires
 * the RecyclerView through a SectionedRecyclerViewAdapter, along with the loading layout, swipe
 * refresh and MoreViewModel. If MainApplication already holds a response, initViews parses it at
 * once; otherwise it asks the view model to load, and MoreStateObserver receives the states.
 * parseItems refills the same items list that RecommendAdapter was built over, so the adapter
 * shows the new entries.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.ui.MainActivity;
import com.belroria.terbarudng.ui.list.RecommendAdapter;
import com.belroria.terbarudng.ui.widget.LoadingLayout;
import com.belroria.terbarudng.viewmodel.MoreViewModel;

import app.ads2.AppUtils;
import app.ads2.CryptoUtil;
import app.model.AdConfig;
import app.model.state.LoadState;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreFragment extends Fragment {
    private final String tag = "MoreFragment";
    protected MainActivity activity;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    private RecommendAdapter adapter;
    MoreViewModel viewModel;
    MainApplication application;
    private LoadingLayout loadingLayout;
    private SectionedRecyclerViewAdapter sectionAdapter;
    SwipeRefreshLayout swipeRefresh;
    private List<AdConfig> items;
    private boolean hasLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_list, container, false);
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        layoutManager = new LinearLayoutManager(activity);
        application = (MainApplication) activity.getApplication();
        items = new ArrayList<>();
    }

    /**
     * Reads the top-level "data" string, passes it through CryptoUtil.decryptUrlSafe, and parses
     * the result as a second JSON object holding a "datas" array. Each entry becomes an AdConfig,
     * and entries whose package name appears in the installed-apps JSON string are dropped. A null
     * or empty result leaves the list and the UI untouched. Malformed JSON throws to the caller,
     * which in initViews shows the error view.
     */
    void parseItems(String result) throws Exception {
        if (result != null && !result.equals("")) {
            JSONObject rootObj = new JSONObject(result);
            result = rootObj.optString("data");
            result = CryptoUtil.decryptUrlSafe(result);
            rootObj = new JSONObject(result);
            List<AdConfig> newItems = new ArrayList<>();
            final JSONArray datas = rootObj.optJSONArray("datas");

            if (datas != null && datas.length() > 0) {
                // Fetched once before the loop; each entry's package name is then checked with a
                // plain substring test against this one string.
                final String installed = AppUtils.getInstalledUserAppsJson(activity);
                for (int i = 0; i < datas.length(); i++) {
                    final JSONObject entry = datas.getJSONObject(i);
                    AdConfig item = new AdConfig();

                    // "title" and "short_des" are optional arrays whose elements are appended in
                    // order. A missing or empty array leaves that list of the AdConfig empty.
                    final JSONArray titles = entry.optJSONArray("title");

                    if (titles != null && titles.length() > 0) {

                        for (int j = 0; j < titles.length(); j++) {
                            item.getTitles().add(titles.optString(j));
                        }
                    }

                    final JSONArray shortDescs = entry.optJSONArray("short_des");

                    if (shortDescs != null && shortDescs.length() > 0) {
                        for (int j = 0; j < shortDescs.length(); j++) {
                            item.getShortDescriptions().add(shortDescs.optString(j));
                        }
                    }

                    // Missing keys fall back to the defaults of org.json: optString gives an empty
                    // string and optDouble gives NaN, so rate becomes Float.NaN when "rate" is
                    // absent.
                    item.setIconUrl(entry.optString("small_icon"));
                    item.setLargeBannerUrl(entry.optString("large_banner"));
                    item.setFeatureBannerUrl(entry.optString("feature_banner"));
                    item.setActionText(entry.optString("action_button"));
                    item.setPackageName(entry.optString("package_name"));
                    item.setHtml(entry.optString("html"));
                    item.setLink(entry.optString("url"));
                    item.setRate((float) entry.optDouble("rate"));

                    if (!installed.contains(item.getPackageName())) {
                        newItems.add(item);
                    }

                }
            }

            // The list and sections are reset only after the whole response has parsed, so an
            // exception thrown above keeps the entries already on screen.
            items.clear();
            sectionAdapter.removeAllSections();
            // The adapter's section is added back only when at least one entry survived the
            // installed-app filter. Otherwise the loading layout shows the empty-list message
            // instead of the list.
            if(newItems.size() > 0) {
                showContent();
                items.addAll(newItems);
                sectionAdapter.addSection(adapter);
            }else {
                showMessage(getString(R.string.empty_list));
            }
            // A single notify covers both the removed section and any re-added one.
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These show methods do nothing until initViews has found the loading layout, so calling them
     * before the view exists is harmless.
     */
    public void showMessage(String msg) {
        if (loadingLayout != null) {
            loadingLayout.showMessage(false, msg);
        }
    }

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
     * Called from onCreateView, after onCreate has set activity, layoutManager and items, all of
     * which are used here.
     */
    protected void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        // The adapter wraps the same items list that parseItems clears and refills; it only
        // reaches the RecyclerView once parseItems adds it as a section.
        adapter = new RecommendAdapter(activity, items);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setAdapter(sectionAdapter);
        recyclerView.setLayoutManager(layoutManager);
        loadingLayout = rootView.findViewById(R.id.myLoadingLayout);
        loadingLayout.setOnclick(new MoreReloadClickListener(MoreFragment.this));
        showContent();

        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new MoreRefreshListener(MoreFragment.this));
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);

        // ViewModelProviders.of(this) scopes MoreViewModel to this fragment, and the state
        // observer is bound to the fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(MoreViewModel.class);
        viewModel.getState().observe(this, new MoreStateObserver(MoreFragment.this));

        // Use the cached list when the application already holds one
        if (application.getMoreAppsResponse() != null && !application.getMoreAppsResponse().isEmpty()) {
            // If the cached text fails to parse, the error view is shown and no network load is
            // attempted.
            try {
                parseItems(application.getMoreAppsResponse());
            } catch (Exception ex) {
                ex.printStackTrace();
                showError();
            }
        } else {
            // With no cached response, the view model loads the list and MoreStateObserver handles
            // the states it reports.
            viewModel.load(LoadState.LOADING);
        }

    }
}
