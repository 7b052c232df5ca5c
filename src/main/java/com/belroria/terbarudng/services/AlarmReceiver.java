/*
 * Sends a report that a song has been played to a remote song service and never reads the answer.
 * reportPlayback builds a payload from the app version code, the current epoch second, the package
 * name and the Base64 of the stored locale setting. It passes that payload and AppUtils.md5 of the
 * current epoch second to the song client, then enqueues the call with a callback that drops both
 * outcomes.
 */
package com.belroria.terbarudng.services;

import android.content.Context;
import android.util.Base64;

import app.core.AppPreferences;
import app.core.AppUtils;
import app.core.Crypto;
import app.core.RequestBuilder;
import app.net.song.SongClient;

import java.util.Date;

import retrofit2.Call;

public class AlarmReceiver {

  public static String PAUSE_ACTION = "com.belroria.terbarudng.services.pause";
  public static String ACTION_ALARM = "com.belroria.terbarudng.services.alarm";

  public static void reportPlayback(Context context, String songId, String mainLabel) {
    String contents = buildReportPayload(context, songId, mainLabel);
    Call<Object> call = SongClient.getInstance().getService().fetchSongs(contents, AppUtils.md5("" + new Date().getTime() / 1000)
    );
    call.enqueue(new EmptyRetrofitCallback());
  }

  private static String buildReportPayload(Context context, String songId, String mainLabel) {
    // Falls back to 1 when the version lookup throws, so a payload is still built.
    int versionCode = 1;
    try {
      versionCode = AppUtils.getVersionCode(context);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Seconds, not milliseconds. This value is taken apart from the one reportPlayback hashes, so
    // the two can differ by one if a second boundary passes between them.
    long time = new Date().getTime() / 1000;
    try {
      AppPreferences appPreferences = AppPreferences.getInstance(context);
      String localeBase64 = Base64.encodeToString(appPreferences.getLocConfig().getBytes(), Base64.DEFAULT);
      return Crypto.encodeUrlSafe(RequestBuilder.buildPushJson(
              "" + time,
              context.getPackageName(),
              localeBase64,
              versionCode,
              versionCode,
              "push_count",
              "playback_count",
              songId));

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reached only when reading preferences or building the payload threw, and reportPlayback then
    // passes null on as the contents.
    return null;
  }
}
