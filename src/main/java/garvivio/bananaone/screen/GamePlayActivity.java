package garvivio.bananaone.screen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays a game: its page (the "url_home" extra) in a WebView, titled with the "title" extra, in
 * landscape when the "rotate" extra is 1.
 */
public class GamePlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other value, including a missing extra, keeps the default orientation.
        if (getIntent().getIntExtra("rotate", 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // JavaScript is enabled for the game page; WebviewActivity leaves it at the WebView
        // default.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url_home"));
    }
}
