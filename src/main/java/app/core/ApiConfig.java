/*
 * Holds process-wide static settings: a cache folder on external storage, the service URLs, the
 * signing token, the two JSON field names that RequestBuilder stores time and package name under,
 * the paging and ad-row sizes, and a shared in-memory string map.
 */
package app.core;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

public class ApiConfig {
    /**
     * Evaluated once, when the class loads, as the external storage root plus a dot-prefixed
     * folder.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/.lagu";
    public static String siteUrl = "http://songportal.example";
    public static String homeUrl = "http://api.songportal.example/home";
    public static String moreUrl = "http://api.songportal.example/more";
    public static String gameUrl = "http://api.songportal.example/game";
    public static String cateUrl = "http://songcatalog.example/getcate";

    public static String signToken = "SIGN_PLACEHOLDER";
    /**
     * Every RequestBuilder method except buildSyncJson uses these two names as JSON keys.
     */
    public static String paramNameOne = "PARAM_1";
    public static String paramNameTwo = "PARAM_2";

    public static int pageSize = 20;
    /** Song-list rows from one native ad row to the next (PlaylistAdapter). */
    public static final int NATIVE_ADS_INTERVAL = 5;

    public static Map<String, String> memoryCache = new HashMap<>();

    // Startup values MainApplication stores; nothing reads them
    public static String baseConfig;
    public static String appConfig;
    public static String auxConfig;
    public static String extraConfig;
    public static String reserveConfig;
    public static String timeParam;
    public static String packageParam;
    public static Map<String, String> headers;
}
