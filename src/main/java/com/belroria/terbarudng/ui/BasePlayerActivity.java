/*
 * Base screen for the player activities. It builds a MediaCallbackSource bound to MusicService in
 * onCreate, connects it in onStart and disconnects it in onStop. It also holds the view model,
 * controller, progress dialog and task fields that the package's callback classes read directly.
 * Item clicks go to the service as custom actions straight away, while play and queue requests are
 * sent from callbacks that run once a view-model write finishes. Ringtone, alarm, notification and
 * save actions first pass a storage-permission check and a write-settings check, then either
 * download the file or use the local path before a SoundSetTask runs.
 */
package com.belroria.terbarudng.ui;

import android.Manifest;
import android.app.ProgressDialog;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.widget.TextView;

import app.core.AppUtils;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.services.MusicService;
import com.belroria.terbarudng.ui.download.FileDownloadTask;
import com.belroria.terbarudng.ui.download.SoundSetTask;
import com.belroria.terbarudng.ui.list.ActionDialogAdapter;
import com.belroria.terbarudng.viewmodel.MediaMetaViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import app.media.model.IndexLabel;
import app.media.model.MediaMetaData;
import media.session.callbacks.MediaCallbackSource;
import app.core.ApiConfig;
import app.core.AppPreferences;
import app.core.MessageHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ListHolder;
import com.squareup.picasso.Picasso;
import garvivio.bananaone.screen.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BasePlayerActivity extends BaseActivity {

    protected final String logTag = "Musicplayer";
    protected MediaMetaViewModel mediaMetaViewModel;
    protected MediaControllerCompat mediaController;
    public MediaCallbackSource mediaBrowser;
    protected boolean isPlaying;
    /**
     * Delay in milliseconds that LikeButtonListener uses when it reposts the player's delayed
     * runnable after a like.
     */
    final public int timeoutMillis = 2000;
    /**
     * Id of the shown item; LikeButtonListener ignores likes and unlikes while it is null or
     * empty.
     */
    protected String currentItemId;
    protected ProgressDialog progressDialog;
    /**
     * Holds the latest options sheet so ItemMenuClickListener can dismiss it after any row tap.
     */
    DialogPlus bottomSheetDialog;
    protected FileDownloadTask downloadTask;
    protected SoundSetTask soundSetTask;
    /**
     * Both storage permissions are requested together, and hasStorageAccess requires both to be
     * held.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public void requestStoragePermission() {
        // The answer arrives in onRequestPermissionsResult, which does not look at the request
        // code.
        ActivityCompat.requestPermissions(this, storagePermissions, 10101);
    }

    protected AppPreferences prefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection is only created here; onStart connects it, and the controller field is
        // set only when onConnected runs.
        mediaBrowser = new MusicServiceConnection(this);
        prefsHelper = AppPreferences.getInstance(this);
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes and is shared by every callback that reads this field.
        mediaMetaViewModel = ViewModelProviders.of(this).get(MediaMetaViewModel.class);
        // DownloadListener and ProgressDialogCallback reuse this one dialog; the user cannot
        // cancel it and it has no percentage bar, so progress is written into its message instead.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for any request code and ignores the grant results: once storage access is held, it
        // goes on to ask for write-settings permission if that is not yet granted.
        if (hasStorageAccess() && !AppUtils.canWriteSettings(this))
            AppUtils.requestWriteSettings(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        mediaBrowser.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaBrowser.disconnect();

    }

    /**
     * Reports only whether both storage permissions are held.
     */
    public boolean hasStorageAccess() {
        return AppUtils.hasPermissions(context, storagePermissions);
    }


    public String getCurrentItemId() {
        return currentItemId;
    }


    public MediaMetaViewModel getMetaViewModel() {
        return mediaMetaViewModel;
    }

    protected void openPlayer() {
        startActivity(new Intent(this, MusicPlayerActivity.class));
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void playNow(MediaMetaData media) {
        // The item is stored first; PlayByItemIdCallback later puts its item id into this same
        // bundle, sends the play-by-id action and opens the player.
        Bundle bundle = new Bundle();
        mediaMetaViewModel.insertMedia(media, new PlayByItemIdCallback(this, bundle, media));

    }

    public void sendItemClick(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", pos);
        mediaBrowser.getTransportControls().sendCustomAction("com.belroria.terbarudng.services.ACTION_ITEM_CLICK", bundle);
    }


    public void showItemOptions(MediaMetaData meta) {
        // The label order sets the positions ItemMenuClickListener receives: 0 ringtone, 1 alarm,
        // 2 notification, 3 save.
        List<IndexLabel> actionLabels = new ArrayList<>();
        actionLabels.add(new IndexLabel(R.drawable.phone_in_talk, getString(R.string.set_as_default_ringtone)));
        actionLabels.add(new IndexLabel(R.drawable.alarm, getString(R.string.set_as_default_alarm)));
        actionLabels.add(new IndexLabel(R.drawable.bell_ring, getString(R.string.set_as_default_notification)));
        actionLabels.add(new IndexLabel(R.drawable.ic_download_bold, getString(R.string.save_ringtone)));


        ActionDialogAdapter actionDialogAdapter = new ActionDialogAdapter(this, actionLabels, new ItemMenuClickListener(this, meta));

        DialogPlusBuilder menuDialog = DialogPlus.newDialog(this);
        menuDialog.setContentHolder(new ListHolder());
        menuDialog.setCancelable(true);
        menuDialog.setExpanded(false);
        menuDialog.setAdapter(actionDialogAdapter);
        menuDialog.setHeader(R.layout.layout_dialog_header);
        menuDialog.setGravity(Gravity.BOTTOM);
        menuDialog.setAdapter(actionDialogAdapter);
        bottomSheetDialog = menuDialog.create();

        // These header views come from layout_dialog_header, which is set as the sheet's header
        // above.
        TextView myTextViewTitle = bottomSheetDialog.getHeaderView().findViewById(R.id.myTextViewTitle);
        TextView myTextViewDes = bottomSheetDialog.getHeaderView().findViewById(R.id.myTextViewDes);
        RoundedImageView myImageViewIcon = bottomSheetDialog.getHeaderView().findViewById(R.id.myImageViewIcon);

        myTextViewTitle.setText(meta.getTitle());
        myTextViewDes.setText(meta.getArtist());

        // A null or empty thumbnail uses the default icon; otherwise Picasso loads the URL and
        // shows the same icon while loading and on error.
        if (meta.getThumb() == null || meta.getThumb().isEmpty()) {
            myImageViewIcon.setImageResource(R.drawable.ic_default_song);
        } else {
            Picasso.with(this).load(meta.getThumb())
                    .placeholder(R.drawable.ic_default_song)
                    .error(R.drawable.ic_default_song).into(myImageViewIcon);

        }
        bottomSheetDialog.show();
    }

    public void setQueue(int pos, List<MediaMetaData> list) {
        // The stored played-in-queue value is cleared before the new list is saved, and
        // ItemClickHandler is given pos for use once saveAllMedia calls it back.
        prefsHelper.setPlayedInQueue("");
        mediaMetaViewModel.saveAllMedia(list, new ItemClickHandler(this, pos));
    }


    public void reportFavourite(String itemId) {
        mediaMetaViewModel.updateCount(false, itemId);
    }

    public void saveItem(MediaMetaData meta) {
        // Save uses type 0 with save true, so DownloadListener stores a downloaded file with
        // AppUtils.saveAsRingtone instead of starting a SoundSetTask.
        handleItemAction(meta, 0, true);
    }

    public void playItem(MediaMetaData meta) {
        // Once the insert is done, PlayCallback subscribes again through mediaBrowser with an
        // AutoPlayCallback.
        mediaMetaViewModel.insertMedia(meta, new PlayCallback(this));
    }


    private void sendCustomAction(String action, Bundle extras) {
        // The action is not sent here; SendActionCallback sends it only after the subscription
        // delivers children.
        mediaBrowser.subscribe(new SendActionCallback(this, action, extras));
    }

    // Lets callbacks in this package reach the private sendCustomAction.
    static void callSendCustomAction(BasePlayerActivity activity, String action, Bundle extras) {
        activity.sendCustomAction(action, extras);
    }

    /**
     * Service connection that stores the controller once connected and may ask the service to
     * initialise its queue.
     */
    class MusicServiceConnection extends MediaCallbackSource {

        // Outer activity, read by callbacks created for this connection.
        final BasePlayerActivity activity = BasePlayerActivity.this;

        private MusicServiceConnection(Context context) {
            super(context, MusicService.class);
        }

        @Override
        protected void onConnected(MediaControllerCompat mediaController) {
            BasePlayerActivity.this.mediaController = mediaController;
            // The init-queue request is made in two cases: a saved song index of zero or more
            // exists while there is no playback state yet, or a state exists that is neither
            // playing nor buffering. For example, saved index 3 with a null state subscribes, a
            // paused state subscribes, a STATE_PLAYING state does not, and index -1 with a null
            // state does not.
            if ((prefsHelper.getCurrentSong() >= 0 &&
                    BasePlayerActivity.this.mediaController.getPlaybackState() == null) ||
                    (BasePlayerActivity.this.mediaController.getPlaybackState() != null &&
                            mediaController.getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING &&
                            mediaController.getPlaybackState().getState() != PlaybackStateCompat.STATE_BUFFERING)) {
                mediaBrowser.subscribe(new InitQueueCallback(this));
            }
        }

    }

    /**
     * type is the menu position (0 ringtone, 1 alarm, 2 notification) and save chooses saving over
     * setting. Without storage access only the permission request runs, and without write-settings
     * access only that request runs, so the user has to repeat the action afterwards.
     */
    public void handleItemAction(MediaMetaData meta, int type, boolean save) {
        if (hasStorageAccess()) {
            if (!AppUtils.canWriteSettings(this)) AppUtils.requestWriteSettings(this);
            else {
                File folder = new File(ApiConfig.cacheDir);
                // Creates the cache folder, with any parent folders, before a download can write
                // into it.
                if (!folder.exists()) folder.mkdirs();

                // Online items are downloaded first, and DownloadListener then saves the file or
                // starts the set task. Offline items already have a local file: save only shows
                // the saved message, otherwise the set task runs on meta.getPath().
                if (!meta.isOffLine()) {
                    downloadTask = new FileDownloadTask(this, meta, type, new DownloadListener(this, save, meta));
                    // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks
                    // instead of queueing behind them on the default serial executor.
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    if (save) {
                        MessageHelper.getInstance(context).showMessage(getString(R.string.ringtone_has_saved_sucessfull));
                    } else {
                        startFileTask(meta, new File(meta.getPath()), type);
                    }
                }
            }
        } else {
            requestStoragePermission();
        }
    }


    private void startFileTask(MediaMetaData meta, File file, int type) {
        // The field keeps the latest task; ProgressDialogCallback shows and dismisses the shared
        // progress dialog around it.
        soundSetTask = new SoundSetTask(context, meta, file, type, new ProgressDialogCallback(this));
        soundSetTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Lets callbacks in this package reach the private startFileTask.
    static void callStartFileTask(BasePlayerActivity activity, MediaMetaData meta, File file, int type) {
        activity.startFileTask(meta, file, type);
    }


}
