package garvivio.bananaone.screen;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.host.AdHost;

/**
 * Base of the app's screens: keeps the application, which runs the ads, and the screen's context.
 */
public class BaseActivity extends AppCompatActivity {

    public AdHost app;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The cast requires the application class to implement AdHost; otherwise every screen
        // fails in onCreate.
        app = (AdHost) getApplication();
    }
}
