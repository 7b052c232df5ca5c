/*
 * Runs after the GameListLayout's first layout pass. It sizes a grid from the measured width,
 * installs a GridLayoutManager with header-aware span sizes, starts the first GETNEW load and then
 * unregisters itself.
 */
package garvivio.bananaone.widget.more;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.ViewTreeObserver;

import app.ads2.AppUtils;
import app.core.resources.DimenIds;

class GameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Context context;
    final GameListLayout layout;

    GameLayoutListener(GameListLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        // Ve hinh ads
        layout.width = layout.getWidth();
        layout.width = AppUtils.pxToDp(layout.width, context);

        // Width and item size are both in dp here. For example a 360dp width with a 100dp item
        // gives 3 columns, and a width smaller than one item gives 0, which is replaced by 2.
        int realSize = (int) (layout.getResources().getDimension(DimenIds._100sdp) / layout.getResources().getDisplayMetrics().density);
        layout.spanCount = (int) (layout.width / realSize);
        if (layout.spanCount == 0) {
            layout.spanCount = 2;
        }

        layout.layoutManager = new GridLayoutManager(context, layout.spanCount);
        // The span lookup reads spanCount from the layout, so header rows fill the whole computed
        // row width.
        layout.layoutManager.setSpanSizeLookup(new GameSpanSizeLookup(this));

        layout.recyclerView.setLayoutManager(layout.layoutManager);

        // The first load waits for this point so the grid exists before any data is bound.
        layout.loadGames(GameListLayout.LoadType.GETNEW);

        // Removing itself ensures that the manager setup and the first load run on only one layout
        // pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
