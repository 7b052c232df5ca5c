/*
 * Static helpers used across the app: opening ad targets or the store, permission checks, MD5 hex
 * digests, time and count formatting, keyboard and dp work, and MediaStore access.
 * queryAudioTracks reads local music into MediaMetaData items keyed by the MD5 of their file path,
 * and saveAsRingtone re-registers a file in MediaStore and can set it as a system default sound.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.media.model.MediaMetaData;
import app.model.AdConfig;

import com.belroria.terbarudng.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUtils {

    /**
     * With a non-empty package name, it launches that app if it is installed and otherwise opens
     * the ad link; a null or empty package name goes straight to the link.
     */
    public static void playOrDownload(Context context, AdConfig adConfig) {
        if (adConfig.getPackageName() != null && !adConfig.getPackageName().isEmpty()) {
            if (app.ads2.AppUtils.isAppInstalled(adConfig.getPackageName(), context)) {
                app.ads2.AppUtils.launchApp(context,adConfig.getPackageName());
            } else {
                app.ads2.AppUtils.openWebView(context,adConfig.getLink());
            }
        }else{
            app.ads2.AppUtils.openWebView(context,adConfig.getLink());
        }
    }

    /**
     * Returns false as soon as any permission would show a rationale. Below API 23, or with a null
     * context or array, it returns true without checking. The context must be an Activity, or the
     * cast throws ClassCastException.
     */
    public static boolean noRationaleNeeded(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hashes the default-charset bytes of s into 32 lowercase hex digits; toHexString drops
     * leading zeros, so byte 0x0A gives a, which the loop pads to 0a.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) throws Exception {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info.versionCode;
    }

    /**
     * Divides by densityDpi over the 160 dpi baseline: 300 px at 480 dpi gives 300 / 3 = 100 dp.
     */
    public static float pxToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Tries the market: scheme first; if no app handles it, it opens the web store page instead.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start either one.
     */
    public static void openMarket(Context context, String pkg) {
        try {
            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
            rate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rate);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Both values are seconds. Hours are shown when either pos or the total duration reaches an
     * hour, so every label for one track keeps the same layout. Example: dur 4000 and pos 125 give
     * 00:02:05, while dur 200 and pos 125 give 02:05.
     */
    public static String formatDuration(long dur, long pos) {
        long durationHours = dur / 3600;
        long hours = pos / 3600;
        long minutes = (pos % 3600) / 60;
        long seconds = (pos % 3600) % 60;

        if (hours > 0 || durationHours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Truncates instead of rounding: 999 stays 999, 1500 gives 1K, and 2750000 gives 2M.
     */
    public static String formatCount(long count) {
        String res = "";
        if (count < 1000) {
            res = "" + count;
        } else if (count < 1000000) {
            res = count / 1000 + "K";
        } else res = count / 1000000 + "M";

        return res;
    }

    public static void hideKeyboard(Context context, EditText edt) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }


    /**
     * Inclusive at both ends: randomInt(3, 5) yields 3, 4 or 5. If max is below min, nextInt
     * receives a bound of zero or less and throws.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();

        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Uses the same gate as noRationaleNeeded: it returns true below API 23 or with null
     * arguments, and otherwise returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only rows flagged IS_MUSIC are read; isNew sorts them newest-added first, and otherwise they
     * are sorted by title key.
     */
    public static List<MediaMetaData> queryAudioTracks(Context context, boolean isNew) {
        Cursor cursor;
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if (isNew) {
            cursor = context.getContentResolver().query(uri, null,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, "date_added DESC");
        } else {
            cursor = context.getContentResolver().query(uri, null,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, "title_key");
        }
        List<MediaMetaData> tracks = new ArrayList<MediaMetaData>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    MediaMetaData track = new MediaMetaData();
                    String title = cursor.getString(cursor.getColumnIndex(
                            MediaStore.Audio.Media.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndex(
                            MediaStore.Audio.Media.ARTIST));
                    long duration = cursor.getLong(cursor.getColumnIndex(
                            MediaStore.Audio.Media.DURATION));
                    String path = cursor.getString(cursor.getColumnIndex(
                            MediaStore.Audio.Media.DATA));
                    // A null title, or an artist that is null or contains the lowercase text
                    // unknown, is replaced with the localized unknown string.
                    if (title == null) {
                        title = context.getString(R.string.unknown);
                    }
                    track.setTitle(title);

                    if (artist == null || artist.contains("unknown")) {
                        artist = context.getString(R.string.unknown);
                    }
                    track.setArtist(artist);
                    // MediaStore gives milliseconds; dividing by 1000 stores seconds, the unit
                    // formatDuration takes.
                    track.setDuration(duration / 1000);
                    track.setPath(path);
                    // Because the id is derived from the path, the same file keeps the same id on
                    // every query.
                    track.setItemId(md5(path));
                    track.setOffLine(true);
                    // Rows whose file is missing on disk are skipped, so the list can be shorter
                    // than the cursor.
                    File check = new File(path);
                    if (check.exists()) {
                        tracks.add(track);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return tracks;
    }


    /**
     * Deletes any MediaStore row with the same file path before inserting, so repeated saves leave
     * one entry. When saveAs is set and the insert gave a URI, type 0 sets the ringtone, 1 the
     * alarm, and any other value the notification sound. Returns whether the insert succeeded.
     */
    public static boolean saveAsRingtone(MediaMetaData item, Context context, File fileSound, int type, boolean saveAs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, fileSound.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, item.getTitle());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(fileSound.getAbsolutePath());
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{fileSound.getAbsolutePath()});
        Uri newUri = context.getContentResolver().insert(uri, values);
        if (saveAs && newUri != null) {
            if (type == 0) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
            } else if (type == 1) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
            } else {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
            }
        }
        return newUri != null;
    }

    /**
     * Below API 23, writing system settings needs no user grant, so it counts as allowed.
     */
    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || android.provider.Settings.System.canWrite(context);
    }

    /**
     * Opens the system screen where the user grants this package the write-settings permission;
     * check canWriteSettings again afterwards.
     */
    public static void requestWriteSettings(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
