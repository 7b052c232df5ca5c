package app.ads2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.DisplayMetrics;

import app.payload.AppConstants;
import app.resources.DrawableIds;

import garvivio.bananaone.screen.WebviewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NotificationHelper {

    private final static int[] iconIds = {
            DrawableIds.ic_notify_1,
            DrawableIds.ic_notify_2,
            DrawableIds.ic_notify_3,
            DrawableIds.ic_notify_4,
            DrawableIds.ic_notify_5,
            DrawableIds.ic_notify_6,
            DrawableIds.ic_notify_7,
            DrawableIds.ic_notify_8,
    };

    public static void createChannel(Context context) {
        if (AppUtils.isOreoOrLater()) {
            // Create the NotificationChannel
            String channelId = "mynotifications";
            CharSequence name = channelId;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setSound(null, null);
            // Register the channel with the system
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(channelId) == null) {
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    private static float getDensity(Context ctx) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    public static void showNotification(final Context ctx, final String title, final String text,
                                        final String iconUrl, final String targetUrl) {

        new ImageNotificationTask(ctx, title, text, targetUrl, iconUrl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private static class ImageNotificationTask extends AsyncTask<Void, Void, Bitmap> {
        Context context;
        String title;
        String text;
        String targetUrl;
        String imageUrl;

        public ImageNotificationTask(Context context, String title, String text, String targetUrl, String imageUrl) {
            this.context = context;
            this.title = title;
            this.text = text;
            this.targetUrl = targetUrl;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (imageUrl != null && !imageUrl.equals("")) {
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    connection.disconnect();
                    int size = (int) (64 * getDensity(context));
                    bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);

                    return bitmap;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            Bitmap bmIcon = bitmap;
            if (bitmap == null) {
                bmIcon = BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_launcher_default);
            }

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "mynotifications");
            mBuilder.setContentTitle(title);
            mBuilder.setSmallIcon(iconIds[RandomUtil.randomInRange(0, iconIds.length - 1)]);

            mBuilder.setLargeIcon(bmIcon);

            mBuilder.setContentText(text);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

            mBuilder.setAutoCancel(true);

            Intent intent = new Intent(context, WebviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", this.targetUrl
                    .replace("{SOURCE}", "2")
                    .replace("{ADS_TYPE}", AppConstants.notificationType));
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.setContentIntent(resultPendingIntent);

            NotificationHelper.createChannel(context);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(1000, mBuilder.build());
        }
    }

}
