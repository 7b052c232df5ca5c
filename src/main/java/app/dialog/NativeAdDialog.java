/*
 * Builds an alert dialog around a custom layout that holds an icon, a title, a message, up to
 * three buttons and a native ad slot. The nested Builder collects the options, and the constructor
 * reads them once to configure the views. The ad slot starts hidden and is reloaded on
 * construction and on every dismiss. DialogAdListener sets adLoaded when a load finishes, and
 * show() uses that flag to reveal the slot only when an ad is ready.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.terbarudng.R;

import garvivio.bananaone.widget.medium.NativeAdsLayout;

public class NativeAdDialog {

    /**
     * Package-private so DialogAdListener can check whether the dialog is currently on screen.
     */
    AlertDialog dialog;
    private AlertDialog.Builder builder;
    NativeAdsLayout adLayout;
    /**
     * Set by DialogAdListener when a load succeeds, cleared by hideAd() and read by show().
     */
    boolean adLoaded = false;

    public NativeAdDialog(final Builder builder) {
        View view = LayoutInflater.from(builder.context).inflate(R.layout.layout_custom_dialog, null, false);
        this.builder = new AlertDialog.Builder(builder.context, R.style.MyAlertDialogTheme);
        this.builder.setView(view);
        // A button is added only when its text is non-null and non-empty; its listener may still
        // be null.
        if (builder.positiveText != null && !builder.positiveText.isEmpty())
            this.builder.setPositiveButton(builder.positiveText, builder.positiveListener);
        if (builder.neutralText != null && !builder.neutralText.isEmpty())
            this.builder.setNeutralButton(builder.neutralText, builder.neutralListener);
        if (builder.negativeText != null && !builder.negativeText.isEmpty())
            this.builder.setNegativeButton(builder.negativeText, builder.negativeListener);

        // Created before the ad and text views are filled in, but those views belong to the
        // inflated view already set on the builder, so the later changes still appear in this
        // dialog.
        dialog = this.builder.create();
        //Native Ad Layout
        adLayout = view.findViewById(R.id.myNativeAdsLayout);
        adLayout.setVisibility(View.GONE);
        // The Builder's cancelable flag goes to the ad layout, not to the dialog itself.
        adLayout.setExit(builder.cancelable);
        adLayout.setOnLoadedResponse(new DialogAdListener(this));
        //Set Icon
        ImageView imageViewIcon = view.findViewById(R.id.myImageViewIcon);
        LinearLayout layoutIcon = view.findViewById(R.id.myLayoutIcon);
        // -1 is the Builder's default and means no icon, so the icon row is hidden.
        if (builder.iconRes != -1) {
            layoutIcon.setVisibility(View.VISIBLE);
            imageViewIcon.setImageResource(builder.iconRes);
        } else {
            layoutIcon.setVisibility(View.GONE);
        }
        //Set Title & Message
        TextView titleView = view.findViewById(R.id.myTextViewTitle);
        TextView alertTextView = view.findViewById(R.id.myTextViewMessage);
        // A null or empty title or message falls back to the app's string resources.
        if (builder.title != null && !builder.title.isEmpty()) {
            titleView.setText(builder.title);
        } else {
            titleView.setText(R.string.rate_this_app);
        }
        if (builder.message != null && !builder.message.isEmpty()) {
            alertTextView.setText(builder.message);
        } else {
            alertTextView.setText(R.string.rate_me);
        }
        //Set Dismiss Listener
        dialog.setOnDismissListener(new DialogDismissListener(this));
        //Hide Ad
        hideAd();
    }

    public void show() {
        // The slot becomes visible only if a load has already succeeded; otherwise it is hidden.
        if (adLoaded) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Hides the slot, clears adLoaded and starts a new load, so each dismissal leaves a fresh ad
     * pending for the next show(); the null check guards adLayout.
     */
    public void hideAd() {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
            adLoaded = false;
            adLayout.loadAds();
        }
    }

    /**
     * Mutable option holder whose setters all return this for chaining; each build() call inflates
     * and returns a new dialog.
     */
    public static class Builder {

        private String title;
        private String message;
        private int iconRes = -1;
        private Context context;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener neutralListener;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public NativeAdDialog build() {
            return new NativeAdDialog(this);
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }
    }
}
