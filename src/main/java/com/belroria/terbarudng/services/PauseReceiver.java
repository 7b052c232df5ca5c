/*
 * Turns each broadcast it receives into a pause request on the service's media session;
 * MusicService registers it for the pause action.
 */
package com.belroria.terbarudng.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PauseReceiver extends BroadcastReceiver {
  private final MusicService musicService;

  PauseReceiver(MusicService service) {
    musicService = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    musicService.mediaSession.getController().getTransportControls().pause();
  }
}
