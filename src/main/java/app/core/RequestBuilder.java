/*
 * Builds the JSON bodies for the remote API calls, each a flat JSONObject returned as a string.
 * Every builder except buildSyncJson stores time and package name under the field names held in
 * ApiConfig, so changing those names changes each of those requests; buildSyncJson uses the
 * literal keys time and pk.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

    /**
     * The sign is passed in already computed and only placed under the sign key; versionCode goes
     * in as a number under code.
     */
    public static String buildSyncJson(String time, String packageName, String moreVersion, String sign,
                                       int versionCode) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("time", time);
        request.put("pk", packageName);
        request.put("more_ver", moreVersion);
        request.put("sign", sign);
        request.put("code", versionCode);
        return request.toString();
    }

    /**
     * accessKey goes under info. A null String argument leaves its key out, because JSONObject.put
     * with a null value removes the mapping.
     */
    public static String buildSearchJson(String time, String packageName, String type, String lyricId, String accessKey) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, time);
        request.put(ApiConfig.paramNameTwo, packageName);
        request.put("info", accessKey);
        request.put("type", type);
        request.put("lyric_id", lyricId);
        return request.toString();
    }

    /**
     * Carries only the two configurable fields, with no access key.
     */
    public static String buildKeyJson(String time, String packageName) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, time);
        request.put(ApiConfig.paramNameTwo, packageName);
        return request.toString();
    }

    /**
     * The int arguments are stored as JSON numbers, so the server receives ver and code unquoted,
     * while the strings are quoted.
     */
    public static String buildPushJson(String time, String packageName, String accessKey, int version, int versionCode, String type, String typePush, String itemId) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, time);
        request.put(ApiConfig.paramNameTwo, packageName);
        request.put("info", accessKey);
        request.put("ver", version);
        request.put("code", versionCode);
        request.put("type_push", typePush);
        request.put("item_id", itemId);
        request.put("type", type);

        return request.toString();
    }

    /**
     * page and limit are sent exactly as given, so the caller chooses the page size and the
     * starting page.
     */
    public static String buildListJson(String time, String packageName, String accessKey, int version, int versionCode, String type, String categoryId, int page, int limit) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, time);
        request.put(ApiConfig.paramNameTwo, packageName);
        request.put("info", accessKey);
        request.put("ver", version);
        request.put("cat_id", categoryId);
        request.put("code", versionCode);
        request.put("type", type);
        request.put("page", page);
        request.put("limit", limit);
        return request.toString();
    }

    /**
     * Has the same fields as buildListJson without version, category or paging.
     */
    public static String buildInfoJson(String time, String packageName, String accessKey, int versionCode, String type) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, time);
        request.put(ApiConfig.paramNameTwo, packageName);
        request.put("info", accessKey);
        request.put("code", versionCode);
        request.put("type", type);
        return request.toString();
    }

}
