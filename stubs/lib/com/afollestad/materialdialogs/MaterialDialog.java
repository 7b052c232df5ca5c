// Stand-in for material-dialogs' MaterialDialog (com.afollestad.material-dialogs:core), which no
// registry here serves for AndroidX: the Builder makes an AndroidX AlertDialog with the title,
// content, colours, the positive/negative buttons and their callbacks, and cancelable.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Extends AlertDialog here, unlike the library's MaterialDialog, so AlertDialog methods called on
 * it compile against this stub but not against the library.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        if (builder.title != null) setTitle(colored(builder.title, builder.titleColor));
        if (builder.content != null) setMessage(colored(builder.content, builder.contentColor));
        if (builder.positiveText != null) setButton(BUTTON_POSITIVE, builder.positiveText, clicks(builder.onPositive, DialogAction.POSITIVE));
        if (builder.negativeText != null) setButton(BUTTON_NEGATIVE, builder.negativeText, clicks(builder.onNegative, DialogAction.NEGATIVE));
        setCancelable(builder.cancelable);
        if (builder.backgroundColor != null) getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
    }

    private static CharSequence colored(CharSequence text, Integer color) {
        if (color == null) return text;
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private DialogInterface.OnClickListener clicks(final SingleButtonCallback callback, final DialogAction action) {
        return (dialog, which) -> {
            if (callback != null) callback.onClick(MaterialDialog.this, action);
        };
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        CharSequence title, content, positiveText, negativeText;
        Integer titleColor, contentColor, backgroundColor;
        SingleButtonCallback onPositive, onNegative;
        boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
