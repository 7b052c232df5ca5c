/*
 * A singleton that shows short messages through one reused Toast, so each new message replaces the
 * text of the Toast already shown.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public class MessageHelper {
    Context context;
    public static MessageHelper instance;
    private Toast toast;

    private MessageHelper(Context context) {
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        this.context = context;
    }

    /**
     * The first Context builds the Toast and is kept for the life of the process; later arguments
     * are ignored.
     */
    public static MessageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MessageHelper(context);
        }
        return instance;
    }

    public boolean showMessage(String message) {
        toast.setText(message);
        toast.show();
        return true;
    }
}
