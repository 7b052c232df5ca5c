package com.belroria.terbarudng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.AppPreferences;
import app.dialog.ShareDialog;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ui.category.CategoryFragment;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2, 10 and 18: start, the splash's network error, the drawer's links, exit. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.androidCallbacks();
        Host.bindMusicService();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Peeks first so that waiting does not consume the intent; getNextStartedActivity then removes
     * it, so each call sees the next start.
     */
    private static Intent awaitStarted() throws Exception {
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static MainActivity startApp() throws Exception {
        // The splash starts MainActivity by itself; that same intent builds the main activity
        // below.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void startSavesFirstRunPrefsAndOpensHome() throws Exception {
        MainActivity main = startApp();
        AppPreferences prefs = AppPreferences.getInstance(main);
        // A fresh install's values: repeat mode 0 and shuffle off.
        assertTrue(prefs.isFirstLaunch());
        assertEquals(0, prefs.getRepeatMode());
        assertFalse(prefs.isShuffle());
        assertTrue(prefs.getLocConfig().contains("ok"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CategoryFragment);
        assertEquals(main.getString(R.string.home), ((TextView) main.findViewById(R.id.myTextViewToolbar)).getText().toString());
    }

    @Test
    public void pingFailureWithNothingSavedOffersExitAndRetry() throws Exception {
        // An address nothing answers, so the ping fails with nothing saved yet.
        app.core.ApiConfig.cateUrl = "http://127.0.0.1:9/";
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.get().getString(R.string.network_error), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        // The server is set up again before Retry is tapped; the retried start then goes on to the
        // main screen.
        Host.server();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // The same dialog's other button; Exit finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void drawerSharesRatesAndOpensTheFanPage() throws Exception {
        MainActivity main = startApp();
        // The fan page link comes from the server; it is tapped only after that value is saved.
        Host.await(() -> !AppPreferences.getInstance(main).getPage().isEmpty());
        main.onNavigationItemSelected(navItem(main, R.id.nav_fanpage));
        assertEquals("https://www.facebook.com/songportal.example", awaitStarted().getDataString());
        // With no page saved, the same item shows a toast instead of opening a link.
        AppPreferences.getInstance(main).setPage("");
        main.onNavigationItemSelected(navItem(main, R.id.nav_fanpage));
        assertEquals(main.getString(R.string.fb_not_available), ShadowToast.getTextOfLatestToast());

        main.onNavigationItemSelected(navItem(main, R.id.nav_rate));
        assertEquals("market://details?id=" + main.getPackageName(), awaitStarted().getDataString());

        main.onNavigationItemSelected(navItem(main, R.id.nav_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // One app answering a plain-text ACTION_SEND is registered before More is tapped.
        android.content.pm.ResolveInfo chat = new android.content.pm.ResolveInfo();
        chat.activityInfo = new android.content.pm.ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        share.findViewById(R.id.myShareLayoutMore).performClick();
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted().getAction());
    }

    private static android.view.MenuItem navItem(MainActivity main, int id) {
        return ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    @Test
    public void backOnHomeAsksBeforeExit() throws Exception {
        MainActivity main = startApp();
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The neutral button only closes the dialog; idling lets the dismiss run before it is
        // checked.
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button opens the store page and does not finish the activity.
        assertEquals("market://details?id=" + main.getPackageName(), awaitStarted().getDataString());

        main.onBackPressed();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
