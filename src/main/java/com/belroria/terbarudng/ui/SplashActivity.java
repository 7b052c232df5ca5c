/*
 * Startup screen: onCreate writes default playback preferences once, then observes SplashViewModel
 * through SplashStateObserver and starts its load. Back presses are ignored. On a network failure,
 * showNetworkErrorDialog offers exit, which finishes, or retry, which loads again. startLoading
 * hands SplashFinishListener to the app's interstitial call.
 */
package com.belroria.terbarudng.ui;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.appcompat.app.AlertDialog;

import app.core.AppPreferences;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.viewmodel.SplashViewModel;
import garvivio.bananaone.screen.BaseActivity;

public class SplashActivity extends BaseActivity {
    AppPreferences prefs;
    private final String tag = "Splash";
    private final int splashDelayMs = 1500;
    Handler handler = new Handler();
    Runnable delayedRunnable = new SplashTimeoutRunnable(this);
    SplashViewModel splashViewModel;
    final void startLoading(){
        app.showInterstitial(new SplashFinishListener(this));
    }
    /**
     * Empty override: back does nothing while the splash is up.
     */
    @Override
    public void onBackPressed() {

    }

    final void showNetworkErrorDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Not cancelable, so only Exit or Retry closes it.
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.network_error));
        dialog.setMessage(getString(R.string.check_network_connection));
        dialog.setNegativeButton(getText(R.string.exit_text), new ExitClickListener(this));
        dialog.setPositiveButton(getText(R.string.retry_text), new RetryClickListener(this));
        dialog.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        prefs = AppPreferences.getInstance(this);
        // Runs while the flag reads false and then sets it true, so the defaults (repeat off,
        // shuffle off, song 0) are written once.
        if (!prefs.isFirstLaunch()){

            prefs.setFirstLaunched(true);
            prefs.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
            prefs.setShuffle(false);
            prefs.setCurrentSong(0);
        }
        splashViewModel = ViewModelProviders.of(this)
                .get(SplashViewModel.class);
        // The observer is attached before load(), so the state that load posts reaches this
        // screen.
        splashViewModel.getState().observe(this, new SplashStateObserver(this));
        splashViewModel.load();

    }
}
