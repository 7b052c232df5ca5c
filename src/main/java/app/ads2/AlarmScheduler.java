/*
 * Schedules three repeating wake-up broadcasts to DudeReceiver, each with its own request code.
 * Each public method reads a minute setting from AdPrefs, halves and caps it, and passes
 * milliseconds to scheduleAlarm, which randomizes the delay and replaces any earlier alarm with
 * that code.
 */
package app.ads2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import garvivio.bananaone.receiver.DudeReceiver;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * Each constant is both the PendingIntent request code and the "TYPE" extra, so each alarm
     * replaces only its own earlier instance.
     */
    private static final int ALARM_REMINDER = 10400;
    private static final int ALARM_FOLLOW_UP = 10431;
    private static final int ALARM_DAILY_CHECK = 26800;

    private static void scheduleAlarm(Context context, int requestCode, int intervalMs) {
        Intent intent = new Intent(context, DudeReceiver.class);
        Bundle bundle = new Bundle();
        // The receiver can read "TYPE" to tell which of the three alarms fired.
        bundle.putInt("TYPE", requestCode);
        intent.putExtras(bundle);

        PendingIntent alarmIntent = PendingIntent.getBroadcast(
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // RandomUtil is asked for a value between the base and the base plus three quarters; for
        // 1,320,000 ms that is up to 2,310,000 ms. The same value sets both the first delay and
        // the repeat period.
        int alarmMs = RandomUtil.randomInRange(intervalMs, intervalMs * 3 / 4 + intervalMs);
        calendar.setTimeInMillis(System.currentTimeMillis() + alarmMs);

        if (alarmManager != null) {
            try {
                // Cancelling first drops a pending alarm with the same request code before it is
                // set again.
                alarmManager.cancel(alarmIntent);
            } catch (Exception e) {
                // Ignore
            }
        }

        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                alarmMs, alarmIntent);
    }

    public static void scheduleReminder(Context context) {
        AdPrefs adPrefs = AdPrefs.getInstance(context);
        int timeReminder = adPrefs.getDurationNotification();
        // When the stored value is zero or negative, 45 is saved for later calls and used here.
        if (timeReminder <= 0) {
            adPrefs.setDurationNotification(45);
            timeReminder = 45;
        }
        // With the default 45, this gives 22 minutes, or 1,320,000 ms.
        int value = timeReminder / 2;
        if (value > 69) {
            value = 69;
        }
        scheduleAlarm(context, ALARM_REMINDER, value * 60 * 1000);
    }

    public static void scheduleFollowUp(Context context) {
        AdPrefs adPrefs = AdPrefs.getInstance(context);
        int timeFollowUp = adPrefs.getDelayFirstNotifiShow();
        // Unlike the other two methods, this fallback is not saved to AdPrefs.
        if (timeFollowUp <= 0) {
            timeFollowUp = 120;
        }
        // With the default 120, 60 is capped to 46, giving 2,760,000 ms.
        int value = timeFollowUp / 2;
        if (value > 46) {
            value = 46;
        }
        scheduleAlarm(context, ALARM_FOLLOW_UP, value * 60 * 1000);
    }

    /**
     * The daily-check minutes are halved and capped at 96, giving at most 5,760,000 ms as the base
     * interval. A non-positive setting stores 120 for later calls and uses it here.
     */
    public static void scheduleDailyCheck(Context context) {
        AdPrefs adPrefs = AdPrefs.getInstance(context);
        int timeCheck = adPrefs.getDurationTime();
        if (timeCheck <= 0) {
            adPrefs.setDurationTime(120);
            timeCheck = 120;
        }
        int value = timeCheck / 2;
        if (value > 96) {
            value = 96;
        }
        scheduleAlarm(context, ALARM_DAILY_CHECK, value * 60 * 1000);
    }
}
