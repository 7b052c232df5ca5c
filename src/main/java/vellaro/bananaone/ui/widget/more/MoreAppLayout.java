/*
 * Shows a vertical list of more apps and prefers the cached response over the network. setupLayout
 * fills the list from cached data if any exists and otherwise fetches it. requestData sends an
 * encoded request, stores the raw response in CacheManager and rebuilds the list through
 * loadCachedApps. The list and adapter are cleared and rebuilt on every load, and errors show only
 * when no apps are listed.
 */
package vellaro.bananaone.ui.widget.more;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import vellaro.bananaone.ui.widget.more.adapter.AppListAdapter;

import sdk.core.R;
import sdk.core.data.model.AppItem;
import sdk.core.data.remote.FetchDataTask;
import sdk.core.data.remote.helper.AppDataParser;
import sdk.core.data.remote.helper.RequestBuilder;
import sdk.core.util.ApiConfig;
import sdk.core.util.AppUtils;
import sdk.core.util.CacheManager;
import sdk.core.util.RequestEncoder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoreAppLayout extends BaseListLayout {
    private AppListAdapter appAdapter;
    protected LinearLayoutManager linearManager;
    private List<AppItem> apps;

    /**
     * Holds the raw app list response; an empty value means nothing is cached, and setupLayout
     * then fetches.
     */
    private CacheManager appCache;

    public MoreAppLayout(Context context) {
        super(context);
        setupLayout(context, null);
    }

    public MoreAppLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context, attrs);
    }

    @Override
    protected void setupLayout(Context context, AttributeSet attrs){
        super.setupLayout(context, attrs);
        appCache = CacheManager.getInstance(context);
        apps = new ArrayList<>();
        linearManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearManager);

        // With cached data the list is built without a network call, and pull-to-refresh stays
        // enabled for a manual update; a cached response that fails to build shows the error view.
        if(appCache.getAppListData().isEmpty()){
            requestData(LoadType.GETNEW);
        }else {
            swipeRefresh.setEnabled(true);
            swipeRefresh.setRefreshing(false);

            try {
                loadCachedApps();
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        }
    }

    /**
     * Builds the request from the time in whole seconds, the package name, ApiConfig.REQUEST_KEY
     * and the app's version code, then encodes it with RequestEncoder; returns null if either step
     * throws.
     */
    private String buildRequestUrl(){
        long salt = new Date().getTime()/1000;

        // Version code 1 is sent when the lookup fails.
        int build = 1;
        try {
            build = AppUtils.getVersionCode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String data = salt + "";
        String algorithm = "";
        String packageName = context.getPackageName();

        try {
            String payload = RequestBuilder.buildAppRequest(data, packageName, algorithm, ApiConfig.REQUEST_KEY, build);
            return RequestEncoder.encode(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * Rebuilds the list from AppDataParser.getMoreApps; a null or empty result shows the
     * empty-list message. Exceptions reach the caller, which shows the error view.
     */
    private void loadCachedApps() throws Exception {
        List<AppItem> list = AppDataParser.getMoreApps(context);
        apps.clear();
        adapter.clearAdapters();
        if(list != null && list.size() > 0){
            hideStatus();
            apps.addAll(list);

            appAdapter = new AppListAdapter(
                    context,
                    apps,
                    itemWidth,
                    iconPadding,
                    showBadge);

            adapter.addAdapter(appAdapter);

        }else {
            showMessage(context.getString(R.string.empty_list));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData(LoadType type){
        // Same flow as the game list: nothing happens while loading is true, a first load shows
        // the loading view and a refresh shows the spinner.
        if(!loading) {
            task = new FetchDataTask(context, new FetchDataTask.Listener() {
                @Override
                public void onFailed() {
                    swipeRefresh.setEnabled(true);
                    swipeRefresh.setRefreshing(false);
                    hideStatus();
                    // A failed refresh leaves listed apps in place; the error shows only on an
                    // empty list.
                    if (apps.isEmpty()) {
                        showError();
                    }
                }

                @Override
                public void start() {
                    if (type == LoadType.GETNEW) {
                        showLoading();
                        swipeRefresh.setEnabled(false);
                        swipeRefresh.setRefreshing(false);
                    } else {
                        hideStatus();
                        swipeRefresh.setRefreshing(true);
                    }
                }

                @Override
                public void onResult(String result) {
                    swipeRefresh.setEnabled(true);
                    swipeRefresh.setRefreshing(false);
                    hideStatus();

                    if(result != null && !result.isEmpty()) {
                        try {
                            // The raw response is cached before parsing; a response that fails
                            // to parse is dropped again, so the next setupLayout loads anew.
                            appCache.setAppListData(result);
                            loadCachedApps();
                        }catch (Exception e){
                            e.printStackTrace();
                            appCache.setAppListData("");
                            showError();
                        }
                    } else if(apps.isEmpty()) {
                        showError();
                    }
                }
            });

            try {
                String signature = buildRequestUrl();
                // A null request means the task is never started.
                if(signature != null) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ApiConfig.MORE_APPS_URL, signature);
                }else {
                    showError();
                }
            }catch (Exception e){
                e.printStackTrace();
                showError();
            }

        }
    }
}
