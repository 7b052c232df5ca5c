/*
 * Fetches a list of games from a server and shows them in a grid. After the first layout pass,
 * GameLayoutListener builds the grid and calls loadGames. loadGames runs a JSON of the current
 * Unix time in seconds and the package name through CryptoHelper.encrypt and sends it with a
 * SyncTask to ApiConfig.gameUrl. GameLoadCallback then parses the reply with parseGames and
 * refills games and the adapter. Taps reach the OnGameClickListener through GameItemClickListener.
 */
package garvivio.bananaone.widget.more;

import android.content.Context;
import android.os.AsyncTask;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdPrefs;
import app.config.ApiConfig;
import app.core.sync.SyncTask;
import app.payload.JsonBuilder;
import garvivio.bananaone.widget.more.adapter.GameAdapter;
import garvivio.bananaone.widget.more.crypto.CryptoHelper;
import garvivio.bananaone.widget.more.model.GameItem;

/*
 * Find more app
 * */
public class GameListLayout extends BaseGameListLayout {
    /**
     * This list is shared with GameLoadCallback, which refills it, and with GameItemClickListener,
     * which indexes into it.
     */
    List<GameItem> games;

    GridLayoutManager layoutManager;
    GameAdapter adapter;

    /**
     * This may be null; in that case taps are ignored.
     */
    GameListLayout.OnGameClickListener listener;

    public void setOnGameClickListener(GameListLayout.OnGameClickListener listener) {
        this.listener = listener;
    }

    // Data
    // Truyen params de gui len server
    private String buildRequestParams() {
        // Milliseconds are divided down to whole seconds, e.g. 5250 ms gives 5.
        long unixTime = (new Date().getTime() / 1000);
        try {
            return CryptoHelper.encrypt(JsonBuilder.timePkJson(unixTime + "", context.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while building or encrypting gives null, which loadGames shows as a
        // network error.
        return null;
    }

    // Lay du lieu server tra ve
    public List<GameItem> parseGames(String response) {
        // Always returns a list and never null; on any exception it returns the items parsed
        // before the failure.
        List<GameItem> games = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);

            String data = json.optString("data");
            // The server reply carries its payload in the data field, and that payload must
            // decrypt to JSON with a data_apps object.
            String decrypted = CryptoHelper.decrypt(data);

            JSONObject jsonRoot = new JSONObject(decrypted);
            JSONObject jsonData = jsonRoot.getJSONObject("data_apps");
            if (jsonData != null) {
                JSONArray listGame = jsonData.getJSONArray("list_game");
                String headerLogo = jsonData.getString("header_log");
                // header_log is saved before the items are read, so it is stored even if a later
                // item fails.
                AdPrefs.getInstance(context).setHeaderLog(headerLogo);
                for (int i = 0; i < listGame.length(); i++) {
                    JSONObject item = listGame.getJSONObject(i);
                    if (item != null) {
                        GameItem game = new GameItem();

                        // Each item needs title, url_play, icon and an integer rotate; a missing
                        // key throws and stops parsing, keeping the earlier items.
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

    public interface OnGameClickListener {
        void onGameClick(GameItem game);
    }

    public GameListLayout(Context context) {
        super(context);
        // Base constructors do not call init, so each constructor here does.
        init(context, null);
    }

    /**
     * GameLayoutListener sets spanCount and width, and it stores width in dp.
     */
    int spanCount;
    float width;

    public GameListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // games is created after super.init, before any load can start from the layout listener.
        games = new ArrayList<>();

        ViewTreeObserver observer = getViewTreeObserver();
        // The listener is registered only when the observer is alive; otherwise no automatic first
        // load happens.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new GameLayoutListener(this, context));
        }
    }

    @Override
    protected void loadGames(final GameListLayout.LoadType type) {
        // A request made while loadingInProgress is true is dropped, not queued.
        if (loadingInProgress) {
            return;
        }

        // Each call creates a new SyncTask, and its callback gets the load type to choose the
        // loading UI.
        syncTask = new SyncTask(context, new GameLoadCallback(this, type));

        try {
            String params = buildRequestParams();
            if (params != null) {
                syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ApiConfig.gameUrl, params);
            } else {
                // When the parameters cannot be built, no task is started and the network error is
                // shown.
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showNetworkError();
        }
    }
}
