/*
 * Shows the play queue as a list. onCreate binds views and builds the adapter over queueItems,
 * with QueueItemClickListener for taps and the adapter's touch helper for gestures. It then asks
 * the view model for the media list through QueueUpdateListener and registers a controller
 * callback. That callback marks the current row by media id, refreshes rows with the playing flag,
 * and shows the spinner only while buffering.
 */
package com.belroria.terbarudng.ui;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.media.model.MediaMetaData;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;
import com.belroria.terbarudng.ui.widget.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

public class QueueActivity extends BasePlayerActivity implements View.OnClickListener{

    private RecyclerView recyclerView;

    List<MediaMetaData> queueItems;
    PlaylistAdapter adapter;
    private CircularProgressView loadingView;
    /**
     * Must run before setupRecyclerView, which uses recyclerView.
     */
    private void bindViews(){

        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.myImageButtonBack).setOnClickListener(this);
    }
    private void setupRecyclerView(){

        loadingView = findViewById(R.id.myProgressBarLoading);
        loadingView.setVisibility(View.GONE);
        // Tells the RecyclerView that adapter changes never change its own size.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        queueItems = new ArrayList<>();
        adapter = new PlaylistAdapter(this,
                queueItems, true, false,
                new QueueItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // Drag or swipe behavior comes from the adapter's touch helper, which works only once
        // attached.
        adapter.getTouchHelper().attachToRecyclerView(recyclerView);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        // Requested last, after the list and adapter exist.
        mediaMetaViewModel.loadMediaList( new QueueUpdateListener(this));
    }

    /**
     * Marks the row whose id matches currentItemId; a null id is passed on as is.
     */
    private void updateCurrentItem(){
        adapter.setSelectedId(currentItemId);
    }
    private void updatePlaybackState(){
        adapter.refreshList(isPlaying);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myImageButtonBack)
            onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue);
        bindViews();
        setupRecyclerView();
        // Registered after setupRecyclerView because both callbacks call into the adapter.
        mediaBrowser.registerCallback(new QueueCallback());
    }
    private class QueueCallback extends MediaControllerCompat.Callback{
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);

            // Only PLAYING counts as playing. BUFFERING shows the spinner; any other state, or a
            // null one, hides it; the adapter is refreshed either way.
            isPlaying = (state != null && state.getState() ==
                    PlaybackStateCompat.STATE_PLAYING);
            if (isPlaying)
                loadingView.setVisibility(View.GONE);
            else if (state != null && state.getState() == PlaybackStateCompat.STATE_BUFFERING)
                loadingView.setVisibility(View.VISIBLE);
            else
                loadingView.setVisibility(View.GONE);

            updatePlaybackState();
        }
        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetaData) {
            super.onMetadataChanged(mediaMetaData);

            // Null metadata keeps the previous selection.
            if (mediaMetaData == null) return;

            currentItemId = mediaMetaData.getString(MediaMetadataCompat
                    .METADATA_KEY_MEDIA_ID);

            updateCurrentItem();

        }
    }


}
