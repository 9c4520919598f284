package ctrip.android.service.appupgrade;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.foundation.util.LogUtil;

/**
 * Asks the back end whether a newer app package exists for this environment, channel and version.
 */
public class AppUpgradeManagerV2 {

    private static final String TAG = "AppUpgradeManagerV2";
    static final String SERVICE_PATH = "appupgrade/checkUpgrade";

    public static class AppUpgradeResponse {
        public int resultCode;
        /** True when the server offers a package newer than the version sent. */
        public boolean upgrade;
        /** The offered package for the channel sent (its download address); null when none. */
        public String channelPackage;

        public String getChannelPackage() {
            return channelPackage;
        }
    }

    /**
     * @param envType   network environment name
     * @param channel   the app's distribution channel
     * @param versionCode the installed version code
     * @param userCheck true when the user asked for the check by hand
     */
    public static void checkUpgrade(String envType, String channel, int versionCode, boolean userCheck,
                                    final AppUpgradeCallBackV2 callBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("env", envType);
            params.put("channel", channel);
            params.put("versionCode", versionCode);
            params.put("userCheck", userCheck);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        CTHTTPRequest<AppUpgradeResponse> request =
                CTHTTPRequest.buildHTTPRequest(SERVICE_PATH, params, AppUpgradeResponse.class);
        CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<AppUpgradeResponse>() {
            @Override
            public void onResponse(CTHTTPResponse<AppUpgradeResponse> response) {
                AppUpgradeResponse bean = response == null ? null : response.responseBean;
                if (callBack == null) {
                    return;
                }
                if (bean == null) {
                    callBack.doAppUpgradeCallBack(null, null);
                    return;
                }
                callBack.doAppUpgradeCallBack(bean.upgrade, bean);
            }

            @Override
            public void onError(CTHTTPError<? extends CTHTTPRequest> error) {
                LogUtil.e(TAG, "checkUpgrade onError:" + error);
                if (callBack != null) {
                    callBack.doAppUpgradeCallBack(null, null);
                }
            }
        });
    }
}
