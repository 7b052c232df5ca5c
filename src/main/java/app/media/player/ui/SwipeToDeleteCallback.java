/*
 * Lets a list row be dragged up or down and swiped left or right, and hands each move, each swipe
 * and the end of each gesture to the SwipeListener supplied by the owner. ItemTouchHelper calls
 * getMovementFlags before a gesture starts. The row whose adapter position equals the stored
 * current-song index gets no flags and a message instead, so it can be neither moved nor swiped.
 * While a row is swiped it fades out. Long-press drag is turned off, so a drag only starts when
 * the owner starts it.
 */
package app.media.player.ui;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.core.AppPreferences;
import app.core.MessageHelper;

import com.belroria.terbarudng.R;

/**
 * Is to delete Item
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private SwipeListener listener;

    public SwipeToDeleteCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // fade the item out while it is swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha drops in step with the swipe distance. On a 1000 px wide list, a dX of -250
            // gives 0.75, and a full-width swipe gives 0.
            final float alpha = 1.0f - Math.abs(dX) / recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        // The superclass call still moves the view by dX and dY, so fading adds to the normal
        // swipe motion rather than replacing it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move was applied. The listener is expected
        // to reorder its data to match.
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int playingIndex = AppPreferences.getInstance(recyclerView.getContext()).getCurrentSong();
        // This compares a stored index with an adapter position, so it only protects the playing
        // row while the list order matches the order that index refers to.
        if (playingIndex == viewHolder.getAdapterPosition()) {
            String message = recyclerView.getContext().getString(R.string.can_not_remove_item);
            MessageHelper.getInstance(recyclerView.getContext()).showMessage(message);
            // Zero flags block both drag and swipe for this row. The message appears each time the
            // helper asks for this row's flags.
            return 0;
        } else {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This runs after the superclass has reset the view, and tells the listener that the drag
        // or swipe has finished.
        listener.onClearView();
    }

    /**
     * Every position passed here is the adapter position read at the moment the callback fires.
     */
    public interface SwipeListener {
        void onMove(int oldPosition, int newPosition);

        void onSwiped(int position);

        void onClearView();
    }
}
