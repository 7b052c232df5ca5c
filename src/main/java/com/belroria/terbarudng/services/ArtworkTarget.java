/*
 * Receives the cover bitmap that Glide loads for MusicService's current song. A usable bitmap
 * becomes the service's artwork and is merged into that song's cached metadata and the session
 * metadata, while a null or recycled one clears the artwork. In both cases the notification is
 * then rebuilt for the session's current playback state, so it shows the new cover.
 */
package com.belroria.terbarudng.services;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ArtworkTarget extends SimpleTarget<Bitmap> {
  final MusicService service;

  ArtworkTarget(MusicService service) {
    this.service = service;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    if (resource != null && !resource.isRecycled()) {
      service.artwork = resource;
      try {
        // buildMetadata reads metadataQueue at currentIndex and throws when the list is shorter,
        // for example right after onLoadChildren cleared it. That exception is swallowed here and
        // the notification is still refreshed.
        MediaMetadataCompat metadata = service.buildMetadataWithArtwork(service.buildMetadata(service.currentIndex));
        service.metadataQueue.set(service.currentIndex, metadata);
        service.mediaSession.setMetadata(metadata);
      } catch (RuntimeException runtimeException) {
        // Ignored
      }
    } else {
      service.artwork = null;
    }

    MusicService.PlaybackStateHandler stateHandler = service.new PlaybackStateHandler();
    PlaybackStateCompat playbackState = service.mediaSession.getController().getPlaybackState();
    if (playbackState != null) { // Current state managed by mediaSession
      // Buffering is shown as playing; any other state leaves the notification as it is.
      switch (playbackState.getState()) {
        case PlaybackStateCompat.STATE_BUFFERING:
        case PlaybackStateCompat.STATE_PLAYING:
          stateHandler.onPlaying(playbackState);
          break;

        case PlaybackStateCompat.STATE_PAUSED:
          stateHandler.onPaused(playbackState);
          break;

        case PlaybackStateCompat.STATE_STOPPED:
          stateHandler.onStopped(playbackState);
          break;
      }
    }
  }
}
