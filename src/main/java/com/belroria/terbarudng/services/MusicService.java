/*
 * Runs music playback as a media browser service. onLoadChildren empties the song queue and its
 * parallel metadataQueue and refills both from the database on a worker thread.
 * MediaSessionCallback turns transport commands into changes of currentIndex and calls on the
 * player. PlayerListener receives player events, publishes state and metadata to the session and
 * moves on when a song completes, while PlaybackStateHandler keeps the foreground notification in
 * step. currentIndex is shared by all of them and saved to preferences, so it outlives the
 * service.
 */
package com.belroria.terbarudng.services;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import androidx.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.core.content.ContextCompat;

import app.core.AppPreferences;
import app.core.AppUtils;
import app.data.dao.MediaMetaDataDao;
import app.media.model.MediaMetaData;
import app.media.common.player.MusicPlayer;
import app.media.common.player.PlaybackListener;
import app.media.common.player.PlayerEngine;
import app.media.common.player.notification.NotificationHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.data.room.MediaRoomDataBase;

import java.util.ArrayList;
import java.util.List;

public class MusicService extends MediaBrowserServiceCompat {

  /**
   * Package-visible so that ArtworkTarget and PauseReceiver can reach the session.
   */
  MediaSessionCompat mediaSession;
  private MusicPlayer player;
  private NotificationHelper notifications;
  private MediaSessionCallback sessionCallback;
  private boolean isForeground;
  private AppPreferences settings;
  private MediaMetaDataDao songDao;
  private LoadSongsTask loadTask;
  /**
   * Songs in play order. metadataQueue holds one entry per song at the same index, and
   * SongsLoadedHandler fills both.
   */
  List<MediaMetaData> queue;
  /**
   * Cover of the current song, set by ArtworkTarget. It is null before any cover arrives, after
   * onPlay clears it, or when a null or recycled bitmap was delivered.
   */
  Bitmap artwork;
  /**
   * Within the first 5000 ms of a song, skip-previous moves to another song; after that it
   * restarts the current one.
   */
  private final int previousThresholdMs = 5000;
  List<MediaMetadataCompat> metadataQueue = new ArrayList<>();
  int currentIndex = 0;
  private BroadcastReceiver pauseReceiver = new PauseReceiver(this);
  private SimpleTarget<Bitmap> artworkTarget = new ArtworkTarget(this);

  public MusicService() {
  }

  @Override
  public void onCreate() {
    super.onCreate();

    settings = AppPreferences.getInstance(this);
    songDao = MediaRoomDataBase.getInstance(this).getMediaMetaDataDao();
    queue = new ArrayList<>();
    // Restored before any song has loaded, so it can point past the still-empty queue. onPlay and
    // onPrepare reset such a value to 0.
    currentIndex = settings.getCurrentSong();

    // Create a MediaSessionCompat
    mediaSession = new MediaSessionCompat(this, "MusicService");

    // Enable callbacks from MediaButtons and TransportControls
    sessionCallback = new MediaSessionCallback();
    mediaSession.setCallback(sessionCallback);
    mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
            MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);

    // Set the session's token so that client activities can communicate with it.
    setSessionToken(mediaSession.getSessionToken());

    notifications = new NotificationHelper(this);
    player = new PlayerEngine(this, new PlayerListener());

    // Broadcasts with PAUSE_ACTION are turned into a session pause by PauseReceiver; onDestroy
    // unregisters it.
    registerReceiver(pauseReceiver, new IntentFilter(AlarmReceiver.PAUSE_ACTION));
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(pauseReceiver);
    notifications.release();
    player.stop();
    mediaSession.release();
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
  }

  /**
   * Starts an asynchronous cover load for the current song. The bitmap lands in
   * ArtworkTarget.onResourceReady, which updates the metadata and the notification.
   */
  private void loadArtwork() {
    // Loads nothing while the queue is unfilled or currentIndex is past its end.
    if (queue.size() <= currentIndex) {
      return;
    }

    MediaMetaData song = queue.get(currentIndex);

    // Load album cover
    if (song.getThumb() != null && !song.getThumb().isEmpty()) {
      Glide.with(getApplicationContext())
              .asBitmap()
              .load(song.getThumb())
              .into(artworkTarget);
    } else {
      // A null or empty thumb gets the bundled default cover, so a bitmap still reaches the
      // target.
      Glide.with(getApplicationContext())
              .asBitmap()
              .load(R.drawable.ic_default_song_big)
              .into(artworkTarget);
    }
  }

  @Override
  public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
    // Every client gets the same root id, whatever its package or uid.
    return new BrowserRoot("Root", null);
  }

  @Override
  public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
    // detach lets this method return before the worker thread has read the songs, and
    // SongsLoadedHandler sends the result later. parentId is not looked at, so every id gets the
    // full list.
    result.detach();

    // Both lists are emptied together so that the reload rebuilds them in step. Until it finishes,
    // code that indexes them sees empty lists.
    metadataQueue.clear();
    queue.clear();

    loadTask = new LoadSongsTask(new SongsLoadedHandler(this, result));
    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  interface SongListCallback {
    void onSongsLoaded(List<MediaMetaData> songs);
  }

  /**
   * Reads every stored song on the thread pool. onPostExecute then hands the list to the callback
   * on the main thread, where the queues are filled.
   */
  private class LoadSongsTask extends AsyncTask<Void, Void, List<MediaMetaData>> {

    private SongListCallback listener;

    public LoadSongsTask(SongListCallback initializationListener) {
      listener = initializationListener;
    }

    @Override
    protected void onPostExecute(List<MediaMetaData> songs) {
      if (listener != null) {
        listener.onSongsLoaded(songs);
      }
      super.onPostExecute(songs);
    }

    @Override
    protected List<MediaMetaData> doInBackground(Void... params) {
      return songDao.getAll();
    }
  }

  /**
   * Copies the five string keys and the duration from the cached entry at index, which throws if
   * index is outside metadataQueue. The art is taken from the artwork field, not the cached entry,
   * so a cover still held from an earlier song is carried over unless artwork was cleared.
   */
  public MediaMetadataCompat buildMetadata(final int index) {
    MediaMetadataCompat preMetadata = metadataQueue.get(index);

    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    String[] dataKeys = new String[]{
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            MediaMetadataCompat.METADATA_KEY_ART_URI,
            MediaMetadataCompat.METADATA_KEY_TITLE,
            MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
    };
    for (String key : dataKeys) {
      builder.putString(key, preMetadata.getString(key));
    }

    builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, preMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));

    if (artwork != null) {
      builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artwork);
    }

    return builder.build();
  }

  /**
   * Same copy as buildMetadata, but the art key always gets the artwork field, even when it is
   * null.
   */
  MediaMetadataCompat buildMetadataWithArtwork(MediaMetadataCompat preMetadata) {
    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    String[] dataKeys = new String[]{
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            MediaMetadataCompat.METADATA_KEY_DURATION,
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            MediaMetadataCompat.METADATA_KEY_ART_URI,
            MediaMetadataCompat.METADATA_KEY_TITLE,
            MediaMetadataCompat.METADATA_KEY_ART,
            MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
    };

    for (String key : dataKeys) {
      if (key.equals(MediaMetadataCompat.METADATA_KEY_ART)) {
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, artwork);
      } else if (key.equals(MediaMetadataCompat.METADATA_KEY_DURATION)) {
        builder.putLong(key, preMetadata.getLong(key));
      } else {
        builder.putString(key, preMetadata.getString(key));
      }
    }

    return builder.build();
  }

  /**
   * Copy that replaces the duration and keeps the entry's own bitmap. Callers pass buildMetadata
   * output, so that bitmap is the current artwork.
   */
  private MediaMetadataCompat withDuration(final MediaMetadataCompat metadata, long duration) {
    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    String[] dataKeys = new String[]{
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            MediaMetadataCompat.METADATA_KEY_ARTIST,
            MediaMetadataCompat.METADATA_KEY_ART_URI,
            MediaMetadataCompat.METADATA_KEY_TITLE,
            MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
    };
    for (String key : dataKeys) {
      builder.putString(key, metadata.getString(key));
    }

    builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
    builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ART));

    return builder.build();
  }

  /**
   * The duration starts at 0 and is replaced once the player reports a length through
   * onDurationChanged. Appending to metadataQueue is what keeps it parallel to queue, so calls
   * must follow the queue order.
   */
  MediaMetadataCompat createMetadata(String id, MediaMetaData data) {
    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id);
    builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L);
    builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, data.getArtist());
    builder.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, data.getThumb());
    builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, data.getTitle());
    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, data.getPath());

    MediaMetadataCompat result = builder.build();
    metadataQueue.add(result);
    return result;
  }

  public class MediaSessionCallback extends MediaSessionCompat.Callback {

    // Seek to the given position
    @Override
    public void onSeekTo(long position) {
      player.seekTo(position);
    }

    // Pause playback
    @Override
    public void onPause() {
      player.pause();
    }

    // Play the current item
    @Override
    public void onPlay() {
      // An index from preferences or a custom action can be out of range, so it is reset to 0 and
      // saved. For example, index 7 with 5 songs plays the first song.
      if (currentIndex < 0 || currentIndex >= queue.size()) {
        currentIndex = 0;
        settings.setCurrentSong(currentIndex);
      }

      // Nothing plays while no metadata has been loaded.
      if (metadataQueue != null && metadataQueue.size() > 0) {
        // Clears the previous song's cover so the metadata set by onPrepare() does not carry it. The new
        // cover arrives when loadArtwork finishes.
        artwork = null;
        onPrepare();
        player.play(queue.get(currentIndex));
      }
    }

    // Prepare the current item
    @Override
    public void onPrepare() {
      if (currentIndex < 0 || currentIndex >= queue.size()) {
        currentIndex = 0;
        settings.setCurrentSong(currentIndex);
      }

      // Returns before touching the session while no metadata has been loaded.
      if (currentIndex < 0 || metadataQueue == null || metadataQueue.size() <= 0) {
        return;
      }

      //Reset time position to 0
      settings.setTimePosition(0L);

      // Metadata is published and the session activated before the cover load starts, so clients
      // see the song at once and the cover follows through ArtworkTarget.
      mediaSession.setMetadata(buildMetadata(currentIndex));

      if (!mediaSession.isActive()) {
        mediaSession.setActive(true);
      }

      loadArtwork();
    }

    // Skip to the next item
    @Override
    public void onSkipToNext() {
      if (queue.size() > 0) {
        // In shuffle, random indexes are drawn until one differs from the current one. One song is
        // handled apart because it leaves no other index to draw.
        if (settings.isShuffle()) {
          if (queue.size() == 1) {
            currentIndex = 0;
          } else {
            int tmpIndex = 0;
            do {
              tmpIndex = AppUtils.randomInt(0, queue.size() - 1);
            } while (tmpIndex == currentIndex);

            currentIndex = tmpIndex;
          }
          onPlay();
        } else {
          // Wraps from the last song to the first; for example, index 4 with 5 songs becomes 0.
          currentIndex = (currentIndex + 1) % queue.size();
          if (currentIndex >= queue.size()) {
            currentIndex = queue.size() - 1;
          }
          // With one song, onPlay() is not called. The metadata is set again and the transport controls
          // are used instead.
          if (queue.size() == 1) {
            mediaSession.setMetadata(buildMetadata(currentIndex));
            mediaSession.getController().getTransportControls().seekTo(0L);
            mediaSession.getController().getTransportControls().play();
          } else {
            onPlay();
          }
        }

        // Saved after onPlay, which may itself have reset an out-of-range index.
        settings.setCurrentSong(currentIndex);
      } else {
        // An empty queue stops playback instead.
        mediaSession.getController().getTransportControls().stop();
      }
    }

    // Skip to the previous item, or restart the current one if it played long enough
    @Override
    public void onSkipToPrevious() {
      if (player.getPosition() < previousThresholdMs) {
        if (settings.isShuffle()) {
          if (queue.size() == 1) {
            currentIndex = 0;
          } else {
            int tmpIndex = 0;
            do {
              tmpIndex = AppUtils.randomInt(0, queue.size() - 1);
            } while (tmpIndex == currentIndex);

            currentIndex = tmpIndex;
          }
          onPlay();
        } else {
          // Steps back one and wraps from the first song to the last. Index 0 with 5 songs gives 5
          // - 1 = 4, and index 3 gives 2.
          currentIndex = (currentIndex > 0 ? currentIndex : queue.size()) - 1;
          if (queue.size() == 1) {
            mediaSession.setMetadata(buildMetadata(currentIndex));
            mediaSession.getController().getTransportControls().seekTo(0L);
            mediaSession.getController().getTransportControls().play();
          } else {
            onPlay();
          }
        }

        settings.setCurrentSong(currentIndex);
      } else {
        player.seekTo(0L);
      }
    }

    // Stop playback
    @Override
    public void onStop() {
      player.stop();
      // onPrepare activates the session again on the next play.
      mediaSession.setActive(false);
    }

    // Custom actions sent by clients
    @Override
    public void onCustomAction(String action, Bundle extras) {
      super.onCustomAction(action, extras);

      if (action == null) {
        return;
      }

      // Plays the song at the INDEX extra; a null bundle does nothing.
      if (action.equals("com.belroria.terbarudng.services.ACTION_ITEM_CLICK")) {
        if (extras != null) {
          currentIndex = 0;
          // A negative INDEX leaves 0. A missing key also gives 0, since Bundle.getInt defaults to
          // 0. Indexes past the end are reset to 0 by onPlay().
          currentIndex = extras.getInt("INDEX") >= 0 ? extras.getInt("INDEX") : currentIndex;
          settings.setCurrentSong(currentIndex);
          onPlay();
        }
      } else if (action.equals("com.belroria.terbarudng.services.ACTION_PLAY_BY_ITEM_ID")) {
        if (extras != null) {
          currentIndex = 0;
          // Picks the first song whose item id matches. With no match, currentIndex stays 0 and
          // the first song plays.
          String itemId = extras.getString("ITEM_ID");
          for (int i = 0, count = queue.size(); i < count; i++) {
            if (itemId.equals(queue.get(i).getItemId())) {
              currentIndex = i;
              break;
            }
          }
          settings.setCurrentSong(currentIndex);
          onPlay();
        }
      } else if (action.equals("com.belroria.terbarudng.services.ACTION_INIT_QUEUE")) {
        // Refresh state

        PlaybackStateCompat playbackState = mediaSession.getController().getPlaybackState();
        // Counts as paused only while currentIndex is inside the queue. When paused, the position
        // and the player's duration are saved and republished with the existing state, so clients
        // see where playback stopped. Otherwise onPrepare reloads the current song at time 0.
        boolean paused = playbackState != null &&
                playbackState.getState() == PlaybackStateCompat.STATE_PAUSED &&
                queue.size() > currentIndex;

        if (paused) {
          settings.setTimePosition(player.getPosition());

          queue.get(currentIndex).setDuration(player.getDuration());

          MediaMetadataCompat metadata = buildMetadata(currentIndex);
          metadata = withDuration(metadata, player.getDuration());
          metadataQueue.set(currentIndex, metadata);

          mediaSession.setPlaybackState(playbackState);
          mediaSession.setMetadata(metadata);
        } else {
          onPrepare();
        }
      }
    }
  }

  /**
   * Maps playback states to the notification: playing puts the service in the foreground, paused
   * leaves the foreground but keeps the notification, and stopped removes it and ends the service.
   */
  class PlaybackStateHandler {

    final void onStopped(PlaybackStateCompat state) {
      stopForeground(true);
      stopSelf();
      isForeground = false;
    }

    final void onPlaying(PlaybackStateCompat state) {
      // Skipped while metadataQueue has no entry for currentIndex, for example during a reload.
      if (metadataQueue.size() <= currentIndex || currentIndex < 0) {
        return;
      }

      Notification notification = notifications.buildNotification(metadataQueue.get(currentIndex), state, getSessionToken());
      if (!isForeground) {
        // The service starts itself only on the first switch to playing, so it keeps running as a
        // started service, and isForeground keeps that from repeating.
        ContextCompat.startForegroundService(MusicService.this, new Intent(MusicService.this, MusicService.class));
        isForeground = true;
      }
      // Called on every playing update with id 412, which replaces the notification shown.
      startForeground(412, notification);
    }

    final void onPaused(PlaybackStateCompat state) {
      if (metadataQueue.size() <= currentIndex || currentIndex < 0) {
        return;
      }

      // false keeps the notification while leaving the foreground, and posting under the same id
      // 412 updates it in place.
      stopForeground(false);
      Notification notification = notifications.buildNotification(metadataQueue.get(currentIndex), state, getSessionToken());
      notifications.getManager().notify(412, notification);
    }
  }

  public class PlayerListener extends PlaybackListener {
    private final PlaybackStateHandler stateHandler = new PlaybackStateHandler();

    @Override
    public void onCompletion() {
      super.onCompletion();

      // Reports only songs that are neither sound nor offline, and only while currentIndex is
      // inside the queue.
      if ((queue.size() > currentIndex) &&
              (!queue.get(currentIndex).isSound()) &&
              (!queue.get(currentIndex).isOffLine())) {
        AlarmReceiver.reportPlayback(
                MusicService.this,
                queue.get(currentIndex).getItemId(),
                ""
        );
      }

      // Play next
      if (settings.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ONE) {
        // Repeat the current song
        // Repeat mode 1 sets the same index's metadata again. Mode 0 treats the last song
        // separately. Any other value takes the non-last path.
        mediaSession.setMetadata(buildMetadata(currentIndex));
        mediaSession.getController().getTransportControls().seekTo(0L);
        mediaSession.getController().getTransportControls().play();
      } else if (settings.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_NONE) {
        // Stop at the end of the queue
        if (currentIndex == queue.size() - 1) {
          // At the last song with no repeat it only seeks to the start; no next song is started.
          mediaSession.getController().getTransportControls().seekTo(0L);
        } else {
          mediaSession.getController().getTransportControls().skipToNext();
        }
      } else {
        // Any other mode, such as repeat all, goes to the next song, and onSkipToNext wraps to the
        // first song after the last.
        mediaSession.getController().getTransportControls().skipToNext();
      }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
      // The notification is updated before the state reaches the session. Buffering and other
      // states only reach the session.
      switch (state.getState()) {
        case PlaybackStateCompat.STATE_PLAYING:
          stateHandler.onPlaying(state);
          break;
        case PlaybackStateCompat.STATE_PAUSED:
          stateHandler.onPaused(state);
          break;
        case PlaybackStateCompat.STATE_STOPPED:
          stateHandler.onStopped(state);
          break;
      }

      mediaSession.setPlaybackState(state);
    }

    @Override
    public void onDurationChanged(long duration) {
      // The real length is stored in the song, in the cached metadata and in the session,
      // replacing the 0 set by createMetadata. The current position is saved as well.
      if (queue.size() > currentIndex) {
        settings.setTimePosition(player.getPosition());

        queue.get(currentIndex).setDuration(duration);

        MediaMetadataCompat metadata = buildMetadata(currentIndex);
        metadata = withDuration(metadata, duration);
        metadataQueue.set(currentIndex, metadata);

        mediaSession.setMetadata(metadata);
      }
    }
  }
}
