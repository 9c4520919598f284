/*
 * Runs the upload on a background thread and reports success or failure to an optional callback.
 * uploadDeviceProfile wraps send and turns any exception into a failure. send builds a JSON body
 * from the stored client id, app info, Build fields and the caller's extra params, then posts it
 * with one shared OkHttp client.
 */
package ctrip.android.service.clientinfo;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends this device's profile (client id, device model, system version and the caller's extra
 * params) to the back end. The back end's root is the app's server_local_host setting, as for the
 * mobile configs; with none set the upload fails.
 * Request: POST {root}/restapi/soa2/deviceprofile/uploadDeviceProfile.
 */
public class DeviceProfileManager {

    public interface OnSendDeviceInfoResult {
        void onSuccess();

        void onFailed();
    }

    /**
     * One client shared by every upload, so connections can be pooled; connect and read each time
     * out after 10 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Uploads on a background thread; the result comes back on that thread.
     */
    public static void uploadDeviceProfile(final Context context, final String appId,
                                           final Map<String, ?> extParams, final OnSendDeviceInfoResult callback) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // send throws on JSON or network errors; catching them here means the callback
                    // still hears onFailed.
                    ok = send(context, appId, extParams);
                } catch (Exception e) {
                    ok = false;
                }
                // With no callback the upload still runs and its result is dropped.
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    private static boolean send(Context context, String appId, Map<String, ?> extParams) throws Exception {
        // A stored SystemParams value wins; the JVM property is only the default when none is
        // stored.
        String root = CTKVStorage.getInstance().getString("SystemParams", "server_local_host",
                System.getProperty("server_local_host", ""));
        if (root == null || root.isEmpty()) {
            return false;
        }
        JSONObject body = new JSONObject();
        body.put("appId", appId);
        body.put("clientId", ClientID.getClientID());
        body.put("version", AppInfoConfig.getAppVersionName());
        body.put("packageName", context != null ? context.getPackageName() : AppInfoConfig.getPackageName());
        body.put("deviceModel", Build.MODEL);
        body.put("deviceBrand", Build.BRAND);
        body.put("osVersion", Build.VERSION.RELEASE);
        // A null map leaves out the extParams key; an empty map sends an empty object.
        if (extParams != null) {
            JSONObject ext = new JSONObject();
            for (Map.Entry<String, ?> entry : extParams.entrySet()) {
                ext.put(entry.getKey(), entry.getValue());
            }
            body.put("extParams", ext);
        }
        Request request = new Request.Builder()
                .url(root.replaceAll("/+$", "") + "/restapi/soa2/deviceprofile/uploadDeviceProfile")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // Try-with-resources closes the response; any 2xx code counts as success, and the body is
        // never read.
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        }
    }
}
