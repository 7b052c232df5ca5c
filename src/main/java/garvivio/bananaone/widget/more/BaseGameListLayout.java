/*
 * Shared skeleton for a refreshable list in a RecyclerView. init inflates the layout and reads
 * optional XML attributes for the placeholder, custom item layout and default icon. It then wires
 * a retry click and a swipe-to-refresh listener, both of which call the subclass's loadGames, and
 * installs an empty sectioned adapter. The show and hide helpers forward to the loading widget and
 * do nothing when it is null. Subclasses must call init from their own constructors, since the
 * constructors here do not.
 */
package garvivio.bananaone.widget.more;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.resources.DrawableIds;
import app.core.resources.LayoutIds;
import app.core.resources.StyleIds;
import app.resources.ViewIds;
import app.core.sync.SyncTask;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import garvivio.bananaone.widget.LoadingWidget;

public abstract class BaseGameListLayout extends RelativeLayout {
    // Data
    protected SyncTask syncTask;

    // View
    protected RecyclerView recyclerView;
    /**
     * The load callback clears and adds sections on this adapter after each response.
     */
    protected SectionedRecyclerViewAdapter recyclerAdapter;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected LoadingWidget loadingWidget;

    // Style
    protected int placeHolderRes, customItemLayout, defaultIconRes;
    protected Context context;

    /**
     * GameListLayout.loadGames returns early while this is true.
     */
    protected boolean loadingInProgress = false;

    /**
     * GETNEW shows the full loading widget, while REFRESH shows only the swipe spinner (see
     * GameLoadCallback.start).
     */
    protected enum LoadType {
        GETNEW,
        REFRESH
    }

    /**
     * Does not call init; the subclass constructor must do it.
     */
    public BaseGameListLayout(Context context) {
        super(context);
    }

    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.layout_find_more_app, this, true);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleIds.MoreAppStyle);
            try {
                placeHolderRes = array.getResourceId(StyleIds.MoreAppStyle_more_ads_place_holder, DrawableIds.bg_ads_place_holder);
                // This is -1 when the attribute is absent.
                customItemLayout = array.getResourceId(StyleIds.MoreAppStyle_more_custom_item_layout, -1);
                // The default icon fallback depends on the subclass: GameListLayout gets
                // ic_game_thumb, and any other subclass gets ic_loading_holder.
                if (this instanceof GameListLayout) {
                    defaultIconRes = array.getResourceId(StyleIds.MoreAppStyle_more_default_icon, DrawableIds.ic_game_thumb);
                } else {
                    defaultIconRes = array.getResourceId(StyleIds.MoreAppStyle_more_default_icon, DrawableIds.ic_loading_holder);
                }

            } catch (Exception e) {
                // If reading throws, only placeHolderRes is reset; the other two fields keep
                // whatever was assigned before the throw, which is 0 if nothing was.
                placeHolderRes = DrawableIds.bg_ads_place_holder;
            }
            // Placed after the try/catch so the TypedArray is recycled on both paths.
            array.recycle();
        } else {
            // Without attrs, customItemLayout and defaultIconRes keep the int default 0.
            placeHolderRes = DrawableIds.bg_ads_place_holder;
        }

        // Weight game loading
        loadingWidget = findViewById(ViewIds.myLoadingWidget);
        // A retry tap asks for a full GETNEW load.
        loadingWidget.setOnclick(new RetryClickListener(this));

        recyclerView = findViewById(ViewIds.recycleview);
        swipeRefreshLayout = findViewById(ViewIds.swipe_container);

        recyclerAdapter = new SectionedRecyclerViewAdapter();
        // The adapter starts empty, and sections are added once data arrives.
        recyclerView.setAdapter(recyclerAdapter);

        // The loading widget stays hidden until a load's start step shows it.
        hideLoading();

        // Reload
        swipeRefreshLayout.setEnabled(false);
        // Swipe refresh stays disabled until a load's onResult or onFinish enables it again, and a
        // swipe then requests a REFRESH load.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    protected void showLoading() {
        if (loadingWidget != null) {
            loadingWidget.showLoading();
        }
    }

    protected void showNetworkError() {
        if (loadingWidget != null) {
            loadingWidget.showNetworkError();
        }
    }

    /**
     * Like the single-argument constructor, this leaves calling init to the subclass.
     */
    public BaseGameListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void showErrorMessage(String message) {
        if (loadingWidget != null) {
            loadingWidget.showErrorMessage(message);
        }
    }

    protected void hideLoading() {
        if (loadingWidget != null) {
            loadingWidget.hide();
        }
    }

    /**
     * Package-private so the retry and refresh listeners in this package can call it.
     */
    abstract void loadGames(LoadType type);
}
