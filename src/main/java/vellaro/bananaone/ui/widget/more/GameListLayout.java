/*
 * Lists games in a grid whose column count follows the view's measured width. On the first global
 * layout it sizes the grid, installs the layout manager and fetches the list once. requestData
 * signs a timestamped request and runs a FetchDataTask on the thread pool. On a result, parseGames
 * decrypts and parses the response, and a fresh GameGridAdapter is swapped into the shared
 * adapter. Clicks map back to the games list and go to the OnGameClickListener. Failures show the
 * error view only when no games are on screen, so a failed refresh keeps the old list.
 */
package vellaro.bananaone.ui.widget.more;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

import vellaro.bananaone.ui.widget.more.adapter.GameGridAdapter;
import vellaro.bananaone.ui.widget.more.model.GameItem;
import vellaro.bananaone.ui.widget.more.util.PayloadCipher;

import sdk.core.R;
import sdk.core.data.remote.FetchDataTask;
import sdk.core.data.remote.helper.RequestBuilder;
import sdk.core.util.ApiConfig;
import sdk.core.util.AppUtils;
import sdk.core.util.CacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListLayout extends BaseListLayout {
    /**
     * Items backing the current GameGridAdapter; replaced wholesale on each successful result and
     * read by the click handler, so its indices match adapter positions.
     */
    private List<GameItem> games;
    private   GameListLayout.OnGameClickListener  clickListener;
    private GameGridAdapter gameAdapter;
    private GridLayoutManager gridManager;

    /**
     * Set once in onGlobalLayout; also used as the full-row span in the span lookup.
     */
    private int spanCount;
    private float widthDp;
    public GameListLayout(Context context) {
        super(context);
        setupLayout(context, null);
    }

    public GameListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context, attrs);
    }

    public void setOnGameClickListener(GameListLayout.OnGameClickListener listener){
        this.clickListener = listener;
    }

    @Override
    protected void setupLayout(Context context, AttributeSet attrs){
        super.setupLayout(context, attrs);
        games = new ArrayList<>();

        // Sizing waits for the first global layout because getWidth() returns 0 before the view is
        // measured.
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Width in dp divided by the cell width in dp gives the column count,
                    // truncated: a 360dp-wide view with a 100dp cell gets 3 columns, and one 350dp
                    // wide also gets 3.
                    widthDp = getWidth();
                    widthDp = AppUtils.pxToDp(widthDp, context);
                    int cellWidthDp = (int)(getResources().getDimension(R.dimen._100sdp) / getResources().getDisplayMetrics().density);
                    spanCount = (int) (widthDp / cellWidthDp);

                    // A view narrower than one cell would get 0 columns, which GridLayoutManager
                    // rejects, so 2 is used instead.
                    if(spanCount == 0){
                        spanCount = 2;
                    }

                    gridManager = new GridLayoutManager(context , spanCount);

                    gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {

                            // view type 0 takes the whole row
                            if (adapter.getItemViewType(i) == 0)
                                return spanCount;

                            return 1;
                        }
                    });
                    recyclerView.setLayoutManager(gridManager);
                    // The first fetch starts only after the layout manager is set; removing the
                    // listener afterwards stops later layouts from rebuilding the grid and
                    // fetching again.
                    requestData(LoadType.GETNEW);
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });
        }
    }

    /**
     * Returns the encrypted game request built from the package name and the current time in whole
     * seconds (e.g. 12345678 ms gives "12345"), or null if building or encrypting throws.
     */
    private String buildSignedRequest(){
        long salt = new Date().getTime()/1000;
        String data = salt + "";
        String packageName = context.getPackageName();

        try {
            String payload = RequestBuilder.buildGameRequest(data, packageName);
            return PayloadCipher.encrypt(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    protected void requestData(LoadType type){
        // While loading is true the call does nothing.
        if(!loading) {
            task = new FetchDataTask(context, new FetchDataTask.Listener() {
                @Override
                public void onFailed() {
                    swipeRefresh.setEnabled(true);
                    swipeRefresh.setRefreshing(false);
                    hideStatus();
                    if (games.isEmpty()) {
                        showError();
                    }
                }

                @Override
                public void start() {
                    // A first load shows the loading view and locks pull-to-refresh; a refresh
                    // keeps the list visible behind the refresh spinner.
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

                            if(result!= null && !result.isEmpty()) {
                                List<GameItem> list = parseGames(result);
                                // Old items and adapters are cleared before the new list is added,
                                // so a result with no games leaves an empty grid with the
                                // empty-list message.
                                games.clear();
                                adapter.clearAdapters();
                                if (list != null && list.size() > 0) {
                                    hideStatus();
                                    games.addAll(list);

                                    gameAdapter = new GameGridAdapter(context,
                                            games,
                                            itemWidth,
                                            iconPadding,
                                            showBadge,
                                            new GameGridAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(int pos) {
                                                    // pos indexes games, the same list the adapter was
                                                    // built with.
                                                    if(clickListener != null)
                                                        clickListener.onGameClick(games.get(pos));
                                                }
                                            });

                                    adapter.addAdapter(gameAdapter);

                                } else {
                                    showMessage(context.getString(R.string.empty_list));
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                showError();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            showError();
                        }
                    } else if (games.isEmpty()) {
                        showError();
                    }
                }
            });

            try {
                String signature = buildSignedRequest();
                // With no signature the task is never executed and only the error view shows.
                if(signature != null) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ApiConfig.GAME_LIST_URL, signature);
                }else {
                    showError();
                }
            }catch (Exception e){
                e.printStackTrace();
                showError();
            }

        }
    }

    /**
     * Parses into a new local list, so the games field is untouched until onResult copies the
     * result in. The response's "data" string is decrypted with PayloadCipher into JSON holding
     * "data_apps", whose "header_log" is stored in the cache before the items are read. Any
     * missing key or bad entry stops parsing and returns the items read so far, possibly none.
     */
    public List<GameItem> parseGames(String response){
        List<GameItem> games = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(response);
            String appEncode = data.optString("data");

            String appDecode = PayloadCipher.decrypt(appEncode);
            JSONObject jsonData = new JSONObject(appDecode);

            JSONObject dataApps = jsonData.getJSONObject("data_apps");
            if(dataApps != null) {
                JSONArray list = dataApps.getJSONArray("list_game");

                String prefixImg = dataApps.getString("header_log");
                CacheManager cache = CacheManager.getInstance(context);
                cache.setHeaderLog(prefixImg);

                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    if(item != null) {
                        GameItem game = new GameItem();
                        game.setTitle(item.getString("title"));
                        game.setUrlPlay(item.getString("url_play"));
                        game.setIcon(item.getString("icon"));
                        game.setRotate(item.getInt("rotate"));
                        games.add(game);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return games;
    }

    /**
     * Receives the GameItem at the clicked grid position.
     */
    public interface OnGameClickListener{
        public void onGameClick(GameItem item);
    }
}
