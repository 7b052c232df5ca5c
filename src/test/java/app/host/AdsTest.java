package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.ads.UnityAdManager;
import app.ads2.AdPrefs;
import app.ads2.AlarmScheduler;
import app.callback.ResultCallback;
import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import garvivio.bananaone.widget.medium.NativeAdView;
import garvivio.bananaone.widget.medium.NativeAdsLayout;
import garvivio.bananaone.widget.medium.style.NativeAdStyle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 19: the ad networks answer no fill, the own campaigns take their place, the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainApplication app;
    private AdPrefs prefs;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The ad singletons keep the first application they see: they start again on this one
        // (app.onCreate below), with the ad configuration in place.
        for (Class<?> owner : new Class<?>[]{InterstitialAdManager.class, AdManager.class, AdPrefs.class}) {
            Field field = owner.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        app = (MainApplication) RuntimeEnvironment.getApplication();
        prefs = AdPrefs.getInstance(app);
        // The ad configuration: in-app ads on, Facebook, AdMob and Vungle with ids and weight 1.
        prefs.setInAppEnable(1);
        prefs.setInstore(1);
        prefs.setFbShow(1);
        prefs.setFbIdFull("fb-interstitial");
        prefs.setFbIdNative("fb-native");
        prefs.setGgShow(1);
        prefs.setGgIdFull("admob-interstitial");
        prefs.setGgIdNative("admob-native");
        prefs.setVungleShow(1);
        prefs.setVungleIdFull("vungle-app");
        prefs.setVungleInstertial("vungle-interstitial");
        prefs.setVungleIdNative("vungle-native");
        // Weight 1 for types 0, 1 and 3. Type 3 is the one turned off mid-load in
        // vungleLoadThatTheConfigNoLongerAllowsMovesTheSearchOn, and type 4, the own campaigns,
        // stays off unless a test sets it.
        for (int type : new int[]{0, 1, 3}) {
            prefs.setInAmongType(type, 1);
        }
        // Runs after the preferences are written, so the ad singletons start with this
        // configuration.
        app.onCreate();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void interstitialWithEveryNetworkAtNoFillCallsBack() {
        // Each call must report back even with nothing to show: two calls give two false results
        // and leave no ad showing.
        app.showInterstitial(results::add);
        idle();
        app.showInterstitial(results::add);
        idle();

        assertEquals(2, results.size());
        assertFalse(results.get(0) || results.get(1));
        assertFalse(app.getInterstitialManager().hasReadyAd());
        assertFalse(app.isAdShowing());
    }

    @Test
    public void ownCampaignFromServerIsOfferedWhenNetworksHaveNoFill() throws Exception {
        app.loadAdItems(new JSONArray("[{\"title\": \"Bubble Pop\", \"icon\": \"\", \"banner\": \"http://127.0.0.1:9/b.png\","
                + " \"go\": \"http://127.0.0.1:9/go\", \"short\": \"Pop the bubbles\", \"pkName\": \"com.example.bubble\"}]"));
        prefs.setInAmongType(4, 1);
        idle();
        // The first show finds nothing ready and reports false. The second opens the own
        // campaign's PromoActivity, so the results end as [false, true].
        app.showInterstitial(results::add);
        idle();
        app.showInterstitial(results::add);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PromoActivity> promo = Robolectric.buildActivity(PromoActivity.class, started).setup();
        assertEquals("Bubble Pop", ((TextView) promo.get().findViewById(R.id.myTextViewAdsTitle)).getText().toString());
        promo.destroy();
        assertEquals(Arrays.asList(false, true), results);
        assertFalse(app.isAdShowing());
    }

    @Test
    public void vungleLoadThatTheConfigNoLongerAllowsMovesTheSearchOn() throws Exception {
        app.loadAdItems(new JSONArray("[{\"title\": \"Bubble Pop\", \"icon\": \"\", \"banner\": \"http://127.0.0.1:9/b.png\","
                + " \"go\": \"http://127.0.0.1:9/go\", \"short\": \"Pop the bubbles\", \"pkName\": \"com.example.bubble\"}]"));
        // Only type 3 stays on, so refillQueue starts a load for that network alone.
        prefs.setInAmongType(0, 0);
        prefs.setInAmongType(1, 0);
        idle();
        InterstitialAdManager manager = app.getInterstitialManager();
        manager.refillQueue();
        // While Vungle loads, the config turns Vungle off and the own campaigns on; then the load succeeds.
        prefs.setInAmongType(3, 0);
        prefs.setInAmongType(4, 1);
        // The load finishes for a type the configuration no longer allows. The next refill has to
        // move on to the own campaign for an ad to be ready.
        manager.onVungleLoaded();
        manager.refillQueue();

        assertTrue(manager.hasReadyAd());
    }

    @Test
    public void unityManagerStartsBeforeThePreferencesExist() {
        prefs.setUnityIdFull("unity-game");
        prefs.setInAmongType(2, 1);
        Host.forget("app.ads2.AdPrefs");
        // No assertion: the test passes when initialisation and the idle looper run without
        // throwing.
        UnityAdManager.getInstance(Robolectric.buildActivity(Activity.class).get()).initializeMonetization();
        idle();
    }

    @Test
    public void promoAlarmsWithoutStoredMinutesUseTheDefaults() {
        AlarmScheduler.scheduleReminder(app);
        AlarmScheduler.scheduleDailyCheck(app);

        // 45 and 120 minutes, halved: at least 22 minutes between the alarms.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // 22 * 60 * 1000 = 1,320,000 ms, the lower bound for both intervals.
            assertTrue(alarm.getIntervalMs() >= 22 * 60 * 1000);
        }
    }

    @Test
    public void nativeAdsLayoutEndsOnOwnPromoCard() {
        // Here "title" and "short_des" are JSON arrays, unlike the flat fields that loadAdItems
        // takes.
        prefs.setAppsForApp("[{\"title\": [\"Bubble Pop\"], \"short_des\": [\"Pop the bubbles\"], \"small_icon\": \"\","
                + " \"feature_banner\": \"\", \"action_button\": \"Install\", \"package_name\": \"com.example.bubble\","
                + " \"url\": \"http://127.0.0.1:9/go\", \"rate\": 4.5}]");
        NativeAdsLayout layout = loadNativeAds();

        // One success callback, the layout visible, and exactly one view showing the campaign
        // title.
        assertEquals(Arrays.asList(true), results);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(layout.getChildAt(0) instanceof NativeAdView);
        ArrayList<View> found = new ArrayList<>();
        layout.findViewsWithText(found, "Bubble Pop", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void nativeAdsLayoutHidesItselfWithoutCampaigns() {
        NativeAdsLayout layout = loadNativeAds();

        // With no campaigns the layout reports one failure and hides itself.
        assertEquals(Arrays.asList(false), results);
        assertEquals(View.GONE, layout.getVisibility());
    }

    private NativeAdsLayout loadNativeAds() {
        prefs.setOwnerNativeEnable(1);
        // AsyncTasks run inline on the calling thread, so the load's background work is done by
        // the time idle() drains the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NativeAdsLayout layout = new NativeAdsLayout(new ContextThemeWrapper(app, R.style.AppTheme), new NativeAdStyle());
        layout.setOnLoadedResponse(new ResultCallback() {
            @Override
            public void onSuccess() {
                results.add(true);
            }

            @Override
            public void onFailure() {
                results.add(false);
            }
        });
        layout.loadAds();
        idle();
        return layout;
    }
}
