/*
 * Applies a downloaded file as a system sound through AppUtils.saveAsRingtone off the main thread.
 * It then reports the result to an optional callback and shows a message that matches the type on
 * the main thread. onPreExecute calls start, doInBackground does the work, and onPostExecute
 * reports the outcome.
 */
package com.belroria.terbarudng.ui.download;

import android.content.Context;
import android.os.AsyncTask;

import app.media.model.MediaMetaData;
import app.core.AppUtils;
import app.core.MessageHelper;

import com.belroria.terbarudng.R;

import java.io.File;

public class SoundSetTask extends AsyncTask<Void, Void, Boolean> {

    private MediaMetaData track;
    private File file;
    /**
     * The type is passed to saveAsRingtone and also picks which message is shown.
     */
    private int type;
    private Context context;
    private SoundSetCallback callback;


    public SoundSetTask(Context context, MediaMetaData track, File file, int type, SoundSetCallback callback) {
        this.file = file;
        this.type = type;
        this.callback = callback;
        this.context = context;
        this.track = track;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        // The boolean returned here chooses both the callback method and the success or failure
        // message.
        return AppUtils.saveAsRingtone(track, context, file, type, true);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) callback.start();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The callback is told first. The message still shows when no callback was given.
        if (callback != null) {
            if (result) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }

        // 0 = ringtone, 1 = alarm, 2 = notification
        switch (type) {
            // Types other than 0, 1 and 2 show no message, though the callback has already been
            // told the result.
            case 0:
                if (result) {
                    MessageHelper.getInstance(context).showMessage(context.getString(R.string.success_set_ringtone));
                } else
                    MessageHelper.getInstance(context).showMessage(context.getString(R.string.fail_set_ringtone));
                break;
            case 1:
                if (result) {
                    MessageHelper.getInstance(context).showMessage(context.getString(R.string.success_set_alarm));
                } else MessageHelper.getInstance(context).showMessage(context.getString(R.string.fail_set_alarm));
                break;
            case 2:
                if (result) {
                    MessageHelper.getInstance(context).showMessage(context.getString(R.string.success_set_notification));
                } else
                    MessageHelper.getInstance(context).showMessage(context.getString(R.string.fail_set_notification));
                break;
        }

    }

    public interface SoundSetCallback {
        void start();

        void onSuccess();

        void onFailure();
    }
}
