package app.ads2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.host.AdHost;
import app.model.AdConfig;

import garvivio.bananaone.screen.WebviewActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the ad side: installed apps, opening store pages and links, the campaigns to offer.
 */
public class AppUtils {

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // Flags 0 asks only whether the package exists; a missing package throws
            // NameNotFoundException, read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The package names of the installed apps that are not part of the system, as a JSON array.
     */
    public static String getInstalledUserAppsJson(Context context) {
        JSONArray packages = new JSONArray();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // A set FLAG_SYSTEM bit marks a system app, and updated system apps keep it, so they
            // are left out too.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.put(info.packageName);
            }
        }
        return packages.toString();
    }

    /**
     * The host's campaigns whose app is not installed yet.
     */
    public static List<AdConfig> getFilteredCampaigns(Context context) {
        List<AdConfig> campaigns = new ArrayList<>();
        // The application context must be an AdHost, or the cast throws.
        for (AdConfig campaign : ((AdHost) context.getApplicationContext()).getAdConfigs()) {
            if (!isAppInstalled(campaign.getPackageName(), context)) {
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // There is no launch intent when the package is missing or has no launcher activity; then
        // nothing happens.
        if (intent != null) {
            // NEW_TASK is needed because context may be the Application rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // WebviewActivity must read the same "URL" key.
        intent.putExtra("URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMarket(Context context, String packageName) {
        openStoreOrUrl(context, "market://details?id=" + packageName);
    }

    /**
     * Opens a link with the app that handles it; a store link opens the store's web page when no
     * store app is there.
     */
    public static void openStoreOrUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (url.startsWith("market://")) {
                openStoreOrUrl(context, url.replace("market://", "https://play.google.com/store/apps/"));
            }
        }
    }

    public static float pxToDp(float px, Context context) {
        // densityDpi / 160 is the density scale: at 480 dpi the scale is 3, so 300 px gives 100
        // dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Milliseconds as m:ss, e.g. 83000 gives "01:23".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped into hours: 3723000 ms gives "62:03".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
