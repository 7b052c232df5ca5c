/*
 * Lists the songs stored on the device, with a popup menu per song and a delete confirmation
 * dialog. The songs list is shared with the adapter and with a chain of deletion callbacks.
 * DeleteSongCallback deletes the file. FileDeletedCallback removes the media and favourite
 * records. DeleteConfirmListener drops the row and saves the list. SubscribeAction with
 * ChildrenCallback then corrects the playing index. Songs are only requested once storage
 * permission is held.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.list.PlaylistAdapter;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;

import app.media.model.MediaMetaData;

import java.util.ArrayList;
import java.util.List;

public class LocalSongsFragment extends BaseListFragment {
    MediaMetaViewModel viewModel;
    List<MediaMetaData> songs;
    TextView emptyView;

    // called from the list's click listener
    void confirmDelete(final int position) {
        // The song's title fills the placeholder in the delete_song format string.
        String msg = String.format(getString(R.string.delete_song), songs.get(position).getTitle());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.app_name);
        builder.backgroundColor(getResources().getColor(R.color.md_white_1000));
        builder.contentColor(getResources().getColor(R.color.md_black_1000));
        builder.titleColor(getResources().getColor(R.color.md_grey_800));
        builder.content(msg);
        builder.positiveText(R.string.yes);
        builder.negativeText(R.string.no);
        // The position is captured when the dialog opens and used by every step of the deletion
        // chain, so the list must not be reordered before the user confirms.
        builder.onPositive(new DeleteSongCallback(LocalSongsFragment.this, position));
        // NoOpCallback is attached as the No-button handler.
        builder.onNegative(new NoOpCallback(LocalSongsFragment.this));
        builder.cancelable(true);
        builder.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView so initViews can hand the adapter a non-null list.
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
        // SongClickListener routes row clicks back to confirmDelete and showPopupMenu.
        adapter = new PlaylistAdapter(activity, songs, false, false, new SongClickListener(LocalSongsFragment.this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // ItemsObserver is registered before refresh runs, so the refreshed metas reach it.
        viewModel.getMediaMetas().observe(LocalSongsFragment.this, new ItemsObserver(LocalSongsFragment.this));
        // Without storage permission, nothing is loaded here and only a request is made.
        // refreshSongs has to be called after permission is granted for the list to fill.
        if (activity.hasStoragePermissions()) {
            refreshSongs();
        } else {
            activity.requestStoragePermissions();
        }
    }

    // called from the list's click listener
    void showPopupMenu(View view, int position) {
        final MediaMetaData song = songs.get(position);
        PopupMenu popup = new PopupMenu(new androidx.appcompat.view.ContextThemeWrapper(activity, R.style.PopupMenuTheme), view);
        popup.inflate(R.menu.menu_list_local);
        // The inflated popup is handed to FavoriteStateCallback together with the song and its
        // position. It is not shown in this method.
        viewModel.findFavourite(song.getItemId(), new FavoriteStateCallback(LocalSongsFragment.this, popup, song, position));
    }

    public void refreshSongs() {
        // Results arrive through the getMediaMetas LiveData observed in initViews, not as a return
        // value.
        viewModel.refresh();
    }
}
