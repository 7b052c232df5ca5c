/*
 * Sleep timer dialog whose seek bar picks a number of minutes. Set stores the start time in
 * seconds and the length in minutes in AppPreferences, then schedules a one-shot RTC_WAKEUP
 * broadcast to SleepTimerReceiver at the end time. Cancel stores -1 as the length and cancels that
 * broadcast. refresh rebuilds the remaining minutes from the stored start time, so reopening the
 * dialog shows the time left. schedule and cancel build the same intent and REQUEST_CODE, so
 * cancelAlarm matches the PendingIntent that scheduleAlarm registered.
 */
package com.belroria.terbarudng.ui.dialog;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.AppPreferences;
import app.core.MessageHelper;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.services.AlarmReceiver;
import com.belroria.terbarudng.services.SleepTimerReceiver;

import java.util.Calendar;

public class TimerDialog extends Dialog implements View.OnClickListener {
    private SeekBar seekBar;

    private TextView cancelButton, setButton, timeText;
    private Context context;
    private AppPreferences preferences;
    /**
     * Shared by startTimer and submitTimer: startTimer moves it to now plus the chosen minutes,
     * and scheduleAlarm then reads it as the trigger time.
     */
    Calendar calendar;

    /**
     * REQUEST_CODE, together with the intent, identifies the PendingIntent, so schedule and cancel
     * must use the same value.
     */
    private final int maxMinutes = 90,REQUEST_CODE=1002;
    /**
     * Minutes still to run as computed by refresh, or the minutes just chosen in submitTimer.
     */
    private int remaining;

    public TimerDialog(Context contex) {
        super(contex, R.style.MyCustomDlg);
        this.context = contex;
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_timer);
        // Not cancelable, so a touch outside does not close it; onBackPressed dismisses it
        // explicitly.
        this.setCancelable(false);
        context = contex;
        preferences =AppPreferences.getInstance(context);
        initViews();
    }

   final void updateLabel(int progress) {
       // Zero minutes disables Set, so a timer can only be started with at least one minute
       // chosen.
       if(progress==0) {
           setButton.setEnabled(false);
       } else {
           setButton.setEnabled(true);
       }
       if(progress<=1) {
           timeText.setText(""+progress+" "+context.getString(R.string.minute));
       } else {
           timeText.setText(""+progress+" "+context.getString(R.string.minute));
       }
    }

    private void initViews() {
        timeText =findViewById(R.id.myTextViewTime);
        cancelButton = findViewById(R.id.myTextViewCancel);
        setButton = findViewById(R.id.myTextViewSetTimer);
        cancelButton.setOnClickListener(this);
        setButton.setOnClickListener(this);
        seekBar = findViewById(R.id.mSeekbar);
        seekBar.setOnSeekBarChangeListener(new TimerSeekBarChangeListener(this));
        refresh();
    }

    private void submitTimer() {
        // The seek bar value is taken as whole minutes.
        remaining = seekBar.getProgress();
        if(remaining==0) {
            MessageHelper.getInstance(context).showMessage(context.getString(R.string.msg_check_time));
        } else {
            // startTimer must run before scheduleAlarm so calendar holds the end time and not the
            // time of the last refresh.
            startTimer(remaining);
            preferences.setAlarmTime(remaining);
            // Any earlier sleep alarm is cancelled before the new one is scheduled.
            cancelAlarm(context);
            scheduleAlarm(context,calendar);
            preferences.setSleepTimeEnabled(true);
            dismiss();
        }
    }

    public void refresh() {
        calendar=Calendar.getInstance();
        if(preferences.getStartAlarmTime()>0
                && preferences.getAlarmTime()>0) {

            // Example: stored start 1000 s, length 30 min, now 1600 s gives elapsed 600; 600 <
            // 1800, so remaining is 30 - 10 = 20. Integer division rounds elapsed minutes down, so
            // 90 s elapsed shows 29. An elapsed time of zero or less, or 1800 s or more, gives 0.
            int elapsedSeconds = (int) (calendar.getTimeInMillis()/1000-preferences.getStartAlarmTime());
            if(elapsedSeconds>0) {
                if(elapsedSeconds<preferences.getAlarmTime()*60) {
                    remaining =preferences.getAlarmTime()-elapsedSeconds/60;
                } else
                    remaining =0;
            } else
                remaining =0;
        } else {
            remaining =0;
        }
        seekBar.setProgress(remaining);
        updateLabel(remaining);
    }

    @Override
    public void onBackPressed() {
        // super only cancels a cancelable dialog, so dismiss is what closes this one on back.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myTextViewCancel:
                // -1 is stored before refresh so refresh sees a non-positive length and resets the
                // seek bar and label to 0.
                preferences.setAlarmTime(-1);
                refresh();
                cancelAlarm(context);
                preferences.setSleepTimeEnabled(false);
                this.dismiss();
                break;
            case R.id.myTextViewSetTimer:
                submitTimer();
                break;
        }
    }

    private void  startTimer(int minutes) {
        calendar=Calendar.getInstance();
        // The start time is stored in whole seconds since the epoch, the unit refresh subtracts
        // from.
        preferences.setStartAlarmTime((int) (calendar.getTimeInMillis()/1000));
        calendar.add(Calendar.MINUTE, minutes);
    }

    public void scheduleAlarm(Context context, Calendar calendar) {
        // Construct an intent that will execute the SleepTimerReceiver
        Intent intent = new Intent(AlarmReceiver.ACTION_ALARM).setClass(context, SleepTimerReceiver.class);
        Bundle bundle=new Bundle();
        bundle.putBoolean("ALARM",true);
        // Create a PendingIntent to be triggered when the alarm goes off
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One-shot alarm at the selected end time
        alarm.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pendingIntent);
    }

    public void cancelAlarm(Context context) {
        // Construct an intent that will execute the SleepTimerReceiver
        Intent intent = new Intent(AlarmReceiver.ACTION_ALARM).setClass(context, SleepTimerReceiver.class);
        // getBroadcast returns a PendingIntent matching the scheduled one, which is what
        // alarm.cancel needs to remove the alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Cancel alarm
        if (alarm!= null) {alarm.cancel(pendingIntent);
        }
    }
}
