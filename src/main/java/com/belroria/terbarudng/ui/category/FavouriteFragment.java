/*
 * Shows the favourite songs in a divided vertical list fed by the view model's tracks LiveData,
 * with a popup menu for each song. The fragment owns the songs list, and the adapter and
 * SongListObserver share it. SongLoadListener, MenuItemClickListener and RemoveConfirmListener
 * later reach that list through the fragment. Before the popup appears, the view model looks the
 * song up so the menu can be adjusted to the result.
 */
package com.belroria.terbarudng.ui.category;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.appcompat.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;

import app.media.model.MediaMetaData;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends BaseListFragment {
    MediaMetaViewModel viewModel;
    List<MediaMetaData> songs;
    TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created here, before onCreateView, so initViews can hand the adapter a
        // non-null list that it keeps referencing.
        songs = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favourite_fragment, container, false);
        initViews(view);
        return view;
    }

    protected void initViews(View view) {
        viewModel = ViewModelProviders.of(this).get(MediaMetaViewModel.class);
        emptyView = view.findViewById(R.id.myTextViewEmpty);
        recyclerView = view.findViewById(R.id.recyclerview);
        // The adapter shares the songs list. Changes made to it show up after the adapter's
        // notifyDataSetChanged() is called.
        adapter = new PlaylistAdapter(activity, songs, false, false, new PlaylistClickListener(FavouriteFragment.this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        // layoutManager is inherited from BaseListFragment and is not created in this class.
        recyclerView.setLayoutManager(layoutManager);
        // The observer is bound to this fragment's lifecycle, so LiveData stops delivering once
        // the fragment is destroyed.
        viewModel.getTracks().observe(FavouriteFragment.this, new SongListObserver(FavouriteFragment.this));
    }

    // called from the list's click listener
    void showPopupMenu(View view, int position) {
        // The song is read now, and the position travels with it so menu actions can still address
        // this row.
        final MediaMetaData song = songs.get(position);
        PopupMenu popup = new PopupMenu(new androidx.appcompat.view.ContextThemeWrapper(activity, R.style.PopupMenuTheme), view);
        popup.inflate(R.menu.menu_list_song_favourite);
        // The popup is only inflated here. SongLoadListener shows it after the lookup returns.
        viewModel.findMedia(song.getItemId(), new SongLoadListener(FavouriteFragment.this, popup, song, position));
    }
}
