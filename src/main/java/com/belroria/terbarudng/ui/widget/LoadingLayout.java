package com.belroria.terbarudng.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belroria.terbarudng.R;

/**
 * Covers a list while it loads or after it failed: a progress view, or a message with a retry
 * button and, where the screen asks for it, a button to the next option. Gone while the content
 * shows.
 */
public class LoadingLayout extends FrameLayout {
    private View loadingView;
    private View errorView;
    private TextView messageView;
    private View retryButton;
    private View nextButton;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        loadingView = findViewById(R.id.myLayoutLoading);
        errorView = findViewById(R.id.myLayoutRetry);
        messageView = findViewById(R.id.tv_error_message);
        retryButton = findViewById(R.id.myButtonRetry);
        nextButton = findViewById(R.id.myButtonNextOption);
    }

    /**
     * Only the retry button gets this listener.
     */
    public void setOnclick(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setOnNextOptionLitener(OnClickListener listener) {
        nextButton.setOnClickListener(listener);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    /**
     * Hides the whole layout; the inner views keep their visibility for the next show.
     */
    public void showContent() {
        setVisibility(GONE);
    }

    /** The network error message; showNext shows the next option's button too. */
    public void showError(boolean showNext) {
        showMessage(showNext, getContext().getString(R.string.check_network_connection));
    }

    public void showMessage(boolean showNext, String message) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        messageView.setText(message);
        // The next button is set on every message, so a later call with showNext false hides it
        // again.
        nextButton.setVisibility(showNext ? VISIBLE : GONE);
    }
}
