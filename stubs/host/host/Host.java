package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.belroria.terbarudng.services.MusicService;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;

/**
 * The host's part for the tests and the launcher, as a device would play it: the app's server
 * is the stand-in, the system binds the app's MusicService when a screen connects to it, and the
 * media player knows how long each served track is. Nothing here does the app's own work.
 */
public final class Host {

    private static StubServer server;

    private Host() {
    }

    /** Starts the server stand-in once per JVM and points the app's URL settings at it. */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        String base = server.baseUrl();
        app.core.ApiConfig.siteUrl = base + "/";
        app.core.ApiConfig.homeUrl = base + "/home/";
        app.core.ApiConfig.gameUrl = base + "/game/";
        app.core.ApiConfig.cateUrl = base + "/";
        app.config.ApiConfig.moreUrl = base + "/home/";
        app.config.ApiConfig.gameUrl = base + "/game/";
        forget("app.net.alt.AltClient", "app.net.song.SongClient", "app.net.home.HomeClient", "app.net.game.GameClient");
        return server;
    }

    /**
     * Makes Retrofit deliver its callbacks on the main looper, as it does on a device (it looks
     * for the Dalvik VM once, when its Platform class loads).
     */
    public static void androidCallbacks() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Lets a bindService to MusicService reach a running instance of it. */
    public static MusicService bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /**
     * Forgets the app's singletons after a test. Robolectric gives every test a new Application,
     * while a device's process would start again with none of them.
     */
    public static void reset() {
        forget("com.belroria.terbarudng.data.room.MediaRoomDataBase", "app.core.AppPreferences",
                "app.core.MessageHelper", "app.ads2.ToastHelper", "app.ads2.AdPrefs", "app.share.ShareHelper",
                "app.dialog.UpdateDialog", "app.ads.UnityAdManager", "app.ads.AdManager",
                "app.ads.InterstitialAdManager");
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class
                    .getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clears the named classes' static `instance`, so they are built again on their next use. */
    public static void forget(String... owners) {
        try {
            for (String owner : owners) {
                java.lang.reflect.Field field = Class.forName(owner).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells the media player that the track at url lasts durationMs and prepares at once. */
    public static void track(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                android.net.Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /**
     * Runs the main looper, its clock going on in 10 ms steps, and waits for background work until
     * the condition holds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
