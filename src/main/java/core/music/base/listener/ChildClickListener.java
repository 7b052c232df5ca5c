package core.music.base.listener;

import android.view.View;

/**
 * Told which view of which row was tapped.
 */
public interface ChildClickListener {
    /**
     * view is the tapped child view; position identifies its row.
     */
    void onChildClick(View view, int position);
}
