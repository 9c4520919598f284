/*
 * Sends a heartbeat report over HTTP for the crash component. sendHeartBeat decides whether to
 * send and moves the work to a background thread. sendHeartBeartInner builds a payload of device
 * info, timestamp and appId, encodes it, and hands a Runnable to NetworkWrapper that posts it to
 * HEART_BEAT_URL through CTHTTPClient. Results are only logged and passed to the caller's
 * callback, which sendHeartBeat supplies as a no-op.
 */
package ctrip.android.crash.delivery;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.crash.CrashContextProvider;
import ctrip.android.crash.collectors.DeviceInfoCollector;
import ctrip.android.crash.utils.CrashUtils;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.service.utils.NetworkWrapper;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class HeartBeatSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible and mutable; the Runnable reads it when it runs, not when it is created, so
     * a setHeartBeatUrl call made before then changes the target of a pending send.
     */
    static String HEART_BEAT_URL = "https://api.example/restapi/soa2/11600/heartBeat.json";
    /**
     * Sent as appId in every payload and fixed at construction.
     */
    private String appId;


    public HeartBeatSender(String appId) {
        this.appId = appId;
    }


    /**
     * Device info is collected here, before the network Runnable exists, so the snapshot reflects
     * when the heartbeat was prepared, not when the request goes out.
     */
    private void sendHeartBeartInner(final CTHTTPCallback<JSONObject> callback, CrashContextProvider provider) {
        AppMethodBeat.i(86706);
        if (PatchProxy.proxy(new Object[]{callback, provider}, this, changeQuickRedirect, false, 22075,
                new Class[]{CTHTTPCallback.class, CrashContextProvider.class}, void.class).isSupported) {
            AppMethodBeat.o(86706);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceInfo", DeviceInfoCollector.collector(FoundationContextHolder.getContext(), provider));
        jsonObject.put("timestamp", System.currentTimeMillis());
        jsonObject.put("appId", appId);

        // The JSON text becomes bytes in the platform default charset, goes through
        // EncodeUtil.Encode, then is Base64-encoded with NO_WRAP so the value has no line breaks;
        // a null encode result sends an empty key instead of failing.
        byte[] encodes = EncodeUtil.Encode(jsonObject.toString().getBytes());
        final String encodeString = encodes != null ? Base64.encodeToString(encodes, Base64.NO_WRAP) : "";
        final JSONObject body = new JSONObject();
        body.put("key", encodeString);
        LogUtil.d("CTRIP_CRASH", "start sendHeartBeat");
        // The send is wrapped in a Runnable and given to NetworkWrapper.doUntilNetworkAvailable
        // rather than issued immediately.
        NetworkWrapper.INSTANCE.doUntilNetworkAvailable(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(86704);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22078, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(86704);
                    return;
                }
                // Each run posts the same prepared body; the timeout is 20 * 1000 = 20000 ms, the
                // reply is delivered off the main thread, and auto cookies and the SOTP proxy are
                // skipped.
                CTHTTPClient.getInstance().sendRequest(CTHTTPRequest.buildHTTPRequestForJson(HEART_BEAT_URL, body).timeout(20 * 1000).disableRetry(false)
                                .setCallbackToMainThread(false).setSkipAutoSetCookie(true).disableSOTPProxy(true),
                        new CTHTTPCallback<JSONObject>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onError(CTHTTPError error) {
                                AppMethodBeat.i(86703);
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 22080,
                                        new Class[]{CTHTTPError.class}, void.class).isSupported) {
                                    AppMethodBeat.o(86703);
                                    return;
                                }
                                // A failure is logged with the exception message, then forwarded
                                // to the caller's callback when one was given.
                                LogUtil.d("CTRIP_CRASH", "heartbeat request fail: " + error.exception.getMessage());

                                if (callback != null) {
                                    callback.onError(error);
                                }
                                AppMethodBeat.o(86703);
                            }

                            @Override
                            public void onResponse(CTHTTPResponse<JSONObject> response) {
                                AppMethodBeat.i(86702);
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 22079,
                                        new Class[]{CTHTTPResponse.class}, void.class).isSupported) {
                                    AppMethodBeat.o(86702);
                                    return;
                                }
                                // Success is logged through response.toString() before being
                                // forwarded.
                                LogUtil.d("CTRIP_CRASH", "heartbeat request success: " + response.toString());
                                if (callback != null) {
                                    callback.onResponse(response);
                                }
                                AppMethodBeat.o(86702);
                            }
                        });
                AppMethodBeat.o(86704);
            }
        }, 10, 3000l, false);
        AppMethodBeat.o(86706);
    }

    /**
     * Replaces the endpoint for every instance, since the field is static.
     */
    public static void setHeartBeatUrl(String url) {
        HEART_BEAT_URL = url;
    }


    /**
     * firstSend forces a send; otherwise the heartbeat is skipped when CrashUtils reports the
     * sender as blocked or another process of the same package exists. Example: firstSend false
     * with a blocked sender gives !(true || ...) = false, so nothing is scheduled.
     */
    public void sendHeartBeat(boolean firstSend, CrashContextProvider provider) {
        AppMethodBeat.i(86705);
        if (PatchProxy.proxy(new Object[]{new Byte(firstSend ? (byte) 1 : (byte) 0), provider}, this, changeQuickRedirect, false,
                22074, new Class[]{boolean.class, CrashContextProvider.class}, void.class).isSupported) {
            AppMethodBeat.o(86705);
            return;
        }
        if (firstSend || !(CrashUtils.isBlockCrashSender() || CrashUtils.isSamePackageProcessExist(FoundationContextHolder.getContext()))) {
            // The whole build-and-send path, including device info collection and encoding, runs
            // on a background thread rather than the caller's.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(86701);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22077, new Class[0], void.class).isSupported) {
                        AppMethodBeat.o(86701);
                        return;
                    }
                    // Both callback methods are empty, so this path ignores the outcome apart from
                    // the logging inside sendHeartBeartInner.
                    sendHeartBeartInner(new CTHTTPCallback<JSONObject>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onError(CTHTTPError error) {

                        }

                        @Override
                        public void onResponse(CTHTTPResponse<JSONObject> response) {

                        }
                    }, provider);
                    AppMethodBeat.o(86701);
                }
            });
        }
        AppMethodBeat.o(86705);
    }
}
