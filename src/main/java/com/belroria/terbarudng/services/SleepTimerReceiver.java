package com.belroria.terbarudng.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the sleep timer's alarm (set in TimerDialog) and pauses playback by sending the pause
 * broadcast that MusicService listens for.
 */
public class SleepTimerReceiver extends BroadcastReceiver {

    /**
     * Pauses by broadcast only; this receiver holds no reference to the player or its service.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent(AlarmReceiver.PAUSE_ACTION));
    }
}
