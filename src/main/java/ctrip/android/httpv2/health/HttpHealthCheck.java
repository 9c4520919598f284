/*
 * Watches in-flight HTTP requests and logs a trace for any request that is still open long after
 * its timeout. checkBegin stores the request in a shared concurrent map keyed by its tag. It then
 * schedules a check on HealthTimerHandler's single thread. removeRequest drops the entry when the
 * request ends. If the entry is still there when the check fires, removeAndReport takes it out and
 * reportRequest logs the request's URL, tag, wait time and timeout. All tracking depends on a
 * cached config switch that defaults to off.
 */
package ctrip.android.httpv2.health;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class HttpHealthCheck {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by request tag. A later request with the same tag replaces the stored one, and
     * whichever scheduled check fires first removes that entry.
     */
    private ConcurrentHashMap<String, CTHTTPRequest> requestMap = new ConcurrentHashMap<>();

    /**
     * Null until the config has been read. After it is set to true or false it stays cached for
     * the life of the singleton, so later config changes are not picked up.
     */
    private Boolean logEnabled = null;


    /**
     * 检测是否开启log，默认不开启
     *
     * @return log开启状态
     */
    public boolean requestLogEnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36671, new Class[0]);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        try {

            if (null != logEnabled) {
                return logEnabled;
            }

            if (FoundationFacade.getConfig() != null) {
                JSONObject hpConfig = FoundationFacade.getConfig().getConfigJSON("HttpHealthCheckConfig");
                if (hpConfig != null) {
                    // Reads the enable key of the HttpHealthCheckConfig JSON. If the key is
                    // absent, optBoolean gives false.
                    logEnabled = hpConfig.optBoolean("enable", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the config facade or JSON is missing, or when reading it threw. In those
        // cases the switch settles on false.
        if (null == logEnabled) {
            logEnabled = false;
        }

        return logEnabled;
    }

    public static class InstanceHolder {
        public final static HttpHealthCheck instance = new HttpHealthCheck();

        private InstanceHolder() {}
    }

    public static HttpHealthCheck getInstance() {
        return InstanceHolder.instance;
    }


    public void checkBegin(final CTHTTPRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 36666, new Class[]{CTHTTPRequest.class}).isSupported) {
            return;
        }
        if (request == null) {
            return;
        }
        try {
            if (!requestLogEnable()) {
                return;
            }
            // Requests without a tag cannot be looked up later, so they are not tracked.
            if (TextUtils.isEmpty(request.getRequestTag())) {
                return;
            }
            // The entry must be stored before the check is scheduled, so the delayed task can find
            // it.
            requestMap.put(request.getRequestTag(), request);

            final long timeout = request.getTimeout();
            //在请求超时后再检测,此处只做检测，不做超时处理
            long checkDelay = timeout * 2 + 10000;
            HealthTimerHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36673, new Class[0]).isSupported) {
                        return;
                    }
                    // If removeRequest has already dropped this tag, nothing is found and nothing
                    // is reported.
                    removeAndReport(request.getRequestTag());
                }
            }, checkDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void removeAndReport(String requestTag) {
        if (PatchProxy.proxy(new Object[]{requestTag}, this, changeQuickRedirect, false, 36669, new Class[]{String.class}).isSupported) {
            return;
        }
        try {
            if (TextUtils.isEmpty(requestTag)) {
                return;
            }

            CTHTTPRequest request = null;
            // Between containsKey and remove another thread may remove the same tag, so remove can
            // still return null. The check below handles that case.
            if (requestMap != null && requestMap.containsKey(requestTag)) {
                request = requestMap.remove(requestTag);
            } else {
                return;
            }

            if (request == null) {
                return;
            }

            // Any Throwable in this method is swallowed, so a failed report never breaks the
            // shared timer thread.
            reportRequest(request);
        } catch (Throwable e) {
        }
    }

    private void reportRequest(CTHTTPRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 36670, new Class[]{CTHTTPRequest.class}).isSupported) {
            return;
        }

        if (request == null) {
            return;
        }

        try {
            Map<String, String> logData = new HashMap<>();
            logData.put("url", request.getUrl());
            logData.put("requestAPIStartTime", String.valueOf(request.requestAPIStartTime));
            logData.put("requestTag", request.getRequestTag());
            logData.put("requestTraceIDV2", request.traceIDV2);
            logData.put("testStep", request.getTestStep());

            // Example: a 15000 ms timeout is logged as 15.0, and a start 41500 ms ago gives a
            // waitTime of 41.5, both in seconds.
            float requestTimeout = request.getTimeout() / 1000.0f;
            long waitTime = System.currentTimeMillis() - request.requestAPIStartTime;
            float waitTimeSecond = waitTime / 1000.0f;

            logData.put("waitTime", waitTimeSecond + "");
            logData.put("requestTimeout", requestTimeout + "");

            logData.put("log_from", "Native");
            // The size is read after this request was removed, so it counts only the other
            // requests still being tracked.
            logData.put("currentRequestMappingSize", String.valueOf(requestMap != null ? requestMap.size() : 0));

            UBTLogUtil.logDevTrace("o_http_health_check_log", logData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void removeRequest(CTHTTPRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 36667, new Class[]{CTHTTPRequest.class}).isSupported) {
            return;
        }
        if (request == null || TextUtils.isEmpty(request.getRequestTag())) {
            return;
        }
        removeRequest(request.getRequestTag());
    }

    public void removeRequest(String requestTag) {
        if (PatchProxy.proxy(new Object[]{requestTag}, this, changeQuickRedirect, false, 36668, new Class[]{String.class}).isSupported) {
            return;
        }
        try {

            // When logging is off, checkBegin stored nothing, so there is nothing to remove. This
            // call also triggers the first config read if checkBegin never ran.
            if (!requestLogEnable()) {
                return;
            }
            if (TextUtils.isEmpty(requestTag)) {
                return;
            }
            if (requestMap != null && requestMap.containsKey(requestTag)) {
                requestMap.remove(requestTag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
