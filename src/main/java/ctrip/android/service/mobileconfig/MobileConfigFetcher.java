package ctrip.android.service.mobileconfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the back end's gateway for the app's mobile configs. The back end's root is the app's
 * server_local_host setting (SystemParams, as ServerEnvConfig keeps it; the JVM property of that
 * name gives the default); with none set nothing is fetched.
 * Request: POST {root}/restapi/soa2/mobileconfig/getAppConfigs with {"appId", "clientId", "version"}.
 * Answer: {"configs": [{"configCategory": ..., "configContent": ...}, ...]}.
 */
class MobileConfigFetcher {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * The configs by category, or null when the back end gave none.
     */
    static Map<String, String> fetch() throws Exception {
        String root = CTKVStorage.getInstance().getString("SystemParams", "server_local_host",
                System.getProperty("server_local_host", ""));
        if (root == null || root.isEmpty()) {
            return null;
        }
        JSONObject body = new JSONObject();
        body.put("appId", AppInfoConfig.getAppId());
        body.put("clientId", ClientID.getClientID());
        body.put("version", AppInfoConfig.getAppVersionName());
        String url = root.replaceAll("/+$", "") + "/restapi/soa2/mobileconfig/getAppConfigs";
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            JSONArray configs = new JSONObject(response.body().string()).optJSONArray("configs");
            if (configs == null) {
                return null;
            }
            Map<String, String> result = new HashMap<>();
            for (int i = 0; i < configs.length(); i++) {
                JSONObject item = configs.optJSONObject(i);
                if (item != null && item.optString("configCategory").length() > 0) {
                    result.put(item.optString("configCategory"), item.optString("configContent"));
                }
            }
            return result;
        }
    }
}
