package com.belroria.terbarudng.ui.widget.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The queue screen's buffering spinner: an indeterminate circular progress bar.
 */
public class CircularProgressView extends ProgressBar {

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the XML attributes are applied, so it overrides any determinate setting
        // there.
        setIndeterminate(true);
    }
}
