package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

    public static String buildSyncJson(String time, String pk, String more_ver, String sign,
                                       int ver) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("time", time);
        request.put("pk", pk);
        request.put("more_ver", more_ver);
        request.put("sign", sign);
        request.put("code", ver);
        return request.toString();
    }

    public static String buildSearchJson(String p1, String p2, String type, String q, String hl) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, p1);
        request.put(ApiConfig.paramNameTwo, p2);
        request.put("info", hl);
        request.put("type", type);
        request.put("lyric_id", q);
        return request.toString();
    }

    public static String buildKeyJson(String p1, String p2) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, p1);
        request.put(ApiConfig.paramNameTwo, p2);
        return request.toString();
    }

    public static String buildPushJson(String p1, String p2, String sign, int cate, int page, String homeConfig, String type_push, String item_id) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, p1);
        request.put(ApiConfig.paramNameTwo, p2);
        request.put("info", sign);
        request.put("ver", cate);
        request.put("code", page);
        request.put("type_push", type_push);
        request.put("item_id", item_id);
        request.put("type", homeConfig);

        return request.toString();
    }

    public static String buildListJson(String p1, String p2, String sign, int cate, int page, String homeConfig, String home_config, int code_back, int code_next) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, p1);
        request.put(ApiConfig.paramNameTwo, p2);
        request.put("info", sign);
        request.put("ver", cate);
        request.put("cat_id", home_config);
        request.put("code", page);
        request.put("type", homeConfig);
        request.put("page", code_back);
        request.put("limit", code_next);
        return request.toString();
    }

    public static String buildInfoJson(String p1, String p2, String item_id, int p_id, String type) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(ApiConfig.paramNameOne, p1);
        request.put(ApiConfig.paramNameTwo, p2);
        request.put("info", item_id);
        request.put("code", p_id);
        request.put("type", type);
        return request.toString();
    }

}
