/*
 * Completes onLoadChildren once the songs are read. It fills the service's queue, restores the
 * saved current index, builds one metadata entry per song and sends the songs as playable browse
 * items.
 */
package com.belroria.terbarudng.services;

import android.support.v4.media.MediaBrowserCompat;
import androidx.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;

import app.media.model.MediaMetaData;
import app.core.AppPreferences;

import java.util.ArrayList;
import java.util.List;

class SongsLoadedHandler implements MusicService.SongListCallback {

  final MusicService service;
  final MediaBrowserServiceCompat.Result result;

  SongsLoadedHandler(MusicService service, MediaBrowserServiceCompat.Result result) {
    this.service = service;
    this.result = result;
  }

  @Override
  public void onSongsLoaded(List<MediaMetaData> songs) {
    // With a null list, sendResult is never called, so the detached result gets no answer.
    if (songs != null) {
      service.queue.addAll(songs);
      // The queue may have been reordered; the playing song's place in it is in the preference.
      service.currentIndex = AppPreferences.getInstance(service).getCurrentSong();

      List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
      for (int i = 0, count = songs.size(); i < count; i++) {
        // createMetadata also appends to metadataQueue, so its entries follow queue index for
        // index.
        MediaMetadataCompat metadata = service.createMetadata(songs.get(i).getItemId(), songs.get(i));
        items.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
      }

      result.sendResult(items);
    }
  }
}
