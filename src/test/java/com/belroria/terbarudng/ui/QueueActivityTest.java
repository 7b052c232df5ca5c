package com.belroria.terbarudng.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.MediaMetaData;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;

import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 13: the queue screen, opened from the player's queue button. */
@RunWith(RobolectricTestRunner.class)
public class QueueActivityTest {

    private MainApplication app;

    @Before
    public void setUp() throws Exception {
        // Frame callbacks run only when the clock moves, so animations cannot keep the main looper
        // busy while a wait is polling.
        ShadowChoreographer.setPaused(true);
        app = (MainApplication) RuntimeEnvironment.getApplication();
        Host.server();
        Host.androidCallbacks();
        Host.bindMusicService();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private static View row(RecyclerView list, int position) {
        // Only for laid-out positions: an unbound position gives a null holder here and a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row shows the playing marker (the spinner in place of the cover), once laid out. */
    private static boolean marked(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(R.id.avi).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the saved queue through a new view model, not the screen's adapter, so the check
     * covers what was stored.
     */
    private List<String> storedQueue() throws Exception {
        List<String> ids = new ArrayList<>();
        // A one-element array, since the lambda cannot assign a local.
        boolean[] done = {false};
        new MediaMetaViewModel(app).loadMediaList(items -> {
            for (MediaMetaData item : items) ids.add(item.getItemId());
            done[0] = true;
        });
        Host.await(() -> done[0]);
        return ids;
    }

    @Test
    public void queueMarksThePlayingRowPlaysATappedRowAndSavesDragsAndSwipes() throws Exception {
        MusicPlayerActivity player = PlayerScreenTest.startPlayer(app, 20000);
        player.findViewById(R.id.myImageButtonQueue).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QueueActivity.class.getName(), started.getComponent().getClassName());
        QueueActivity queue = Robolectric.buildActivity(QueueActivity.class, started).setup().get();
        RecyclerView list = queue.findViewById(R.id.recyclerview);
        Host.await(() -> list.getChildCount() == 4 && marked(list, 0));

        row(list, 2).findViewById(R.id.root).performClick();
        // marked() is false for a null holder, so row 0 must also be bound before !marked(list, 0)
        // means its marker was cleared.
        Host.await(() -> "Love in Jakarta".equals(queue.mediaController.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                && marked(list, 2) && !marked(list, 0) && list.findViewHolderForAdapterPosition(0) != null);

        // The callback sits in a private field of ItemTouchHelper, read by reflection.
        ItemTouchHelper.Callback touch = ReflectionHelpers.getField(queue.adapter.getTouchHelper(), "mCallback");
        RecyclerView.ViewHolder playing = list.findViewHolderForAdapterPosition(2);
        // The playing row gets no drag or swipe flags, and asking for them shows the toast.
        assertEquals(0, touch.getMovementFlags(list, playing));
        assertEquals(app.getString(R.string.can_not_remove_item), ShadowToast.getTextOfLatestToast());

        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(3);
        // Moves id 203 from the last row to the top; clearView ends the drag, and the new order is
        // then saved: 204, 201, 202, 203.
        touch.onMove(list, last, list.findViewHolderForAdapterPosition(0));
        touch.clearView(list, last);
        Host.await(() -> storedQueue().equals(Arrays.asList("204", "201", "202", "203")));
        PlayerScreenTest.settle();
        Host.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The playing song is now last: Next plays the one that follows it in the new order.
        queue.mediaController.getTransportControls().skipToNext();
        Host.await(() -> "Pantai Senja".equals(queue.mediaController.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                && marked(list, 0));

        // Swiping row 1 (id 201) removes it from both the list and the saved queue.
        touch.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        Host.await(() -> storedQueue().equals(Arrays.asList("204", "202", "203")) && queue.adapter.getItemCount() == 3);
    }
}
