/*
 * Static entry points that hand tracing calls to UbtUtil, FirebaseAnalyticsUtil, UBTMobileAgent
 * and CTLog. Network performance records and business time records are first flattened into
 * string-keyed maps and then sent. Page-view calls go straight to UbtUtil, and open-app events go
 * to both Firebase and UBT. Most methods first ask PatchProxy whether the call is supported and
 * return at once if it is; the three deprecated event methods skip that check. The class keeps no
 * state of its own apart from the changeQuickRedirect hook.
 */
package com.ctrip.ibu.framework.common.trace;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.trace.constant.TimeError;
import com.ctrip.ibu.framework.common.trace.entity.CTBusinessRecordData;
import com.ctrip.ibu.framework.common.trace.entity.IBUNetworkPerformance;
import com.ctrip.ibu.framework.common.trace.entity.PVExtras;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.firebase.FirebaseAnalyticsUtil;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.ubt.UBTPageInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TraceUtil {
    private static final String TAG = "TraceUtil";
    /**
     * Shared hook passed to each PatchProxy.proxy call below, together with a numeric id that
     * differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void monitorBizPerformance(IBUNetworkPerformance ibuNetworkPerformance) {
        // When PatchProxy reports the call as supported, the method returns here and nothing below
        // is sent or logged.
        if (PatchProxy.proxy(new Object[]{ibuNetworkPerformance}, null, changeQuickRedirect, true, 14187, new Class[]{IBUNetworkPerformance.class}).isSupported) {
            return;
        }
        // A null record is ignored with no log and no monitor event.
        if (ibuNetworkPerformance == null) {
            return;
        }

        // Caller extras are copied in first, so any fixed key put below with the same name
        // overwrites the caller's value.
        Map<String, Object> data = new HashMap<>();

        Map<String, String> extra = ibuNetworkPerformance.getExtra();
        if (extra != null) {
            data.putAll(extra);
        }

        data.put("reqServiceCode", ibuNetworkPerformance.apiServiceCode);
        data.put("reqBusinessKey", ibuNetworkPerformance.bizKey.toLowerCase(Locale.US));
        data.put("canReadCache", ibuNetworkPerformance.readCachePolicy);
        data.put("canWriteCache", ibuNetworkPerformance.writeCachePolicy);
        data.put("protocol", ibuNetworkPerformance.protocol);
        data.put("respProtocol", "");
        // Both totalMillis and rttMillis carry rttMs, and the same rttMs is also passed as the
        // monitor value below.
        data.put("totalMillis", ibuNetworkPerformance.rttMs);
        data.put("rttMillis", ibuNetworkPerformance.rttMs);
        data.put("serializeMillis", ibuNetworkPerformance.parseToJsonTime);
        data.put("deserializeMillis", ibuNetworkPerformance.parseFromJSonTime);
        // Request size is always the string "0". Response size is bytes divided by 1024.0,
        // formatted with %f under Locale.US so the decimal separator is a dot; for example, 1536
        // bytes gives "1.500000".
        data.put("requestSizeKB", "0");
        data.put("responseSizeKB", String.format(Locale.US, "%f", ibuNetworkPerformance.responseSizeByte / 1024.0));
        data.put("resultCode", ibuNetworkPerformance.rqResultCode);
        data.put("resultMessage", ibuNetworkPerformance.rqResultErrorMessage);
        data.put("responseOrigin", ibuNetworkPerformance.responseOrigin);
        data.put("retryCount", ibuNetworkPerformance.retryCount);
        data.put("android.network.2", false);

        // The metric name is fixed. The same map goes to UbtUtil.monitor and is then written to
        // the debug log under its own tag.
        UbtUtil.monitor("ibu_network_task", ibuNetworkPerformance.rttMs, data);
        CTLog.d("ibu.network.trace.new", String.valueOf(data));
    }

    @Deprecated
    public static void pushClickEvent(String key) {
        CTLog.i("+++++++++Tracer clickevent:" + key);
        UbtUtil.sendClickEvent(key);
    }


    @Deprecated
    public static void pushInputEvent(String key, @Nullable Object value) {
        CTLog.i("+++++++++Tracer inputevent:" + key + "   value:" + value);
        UbtUtil.sendInputEvent(key, value);
    }

    public static void sendOpenAppEvent(String event_name, Object value) {
        if (PatchProxy.proxy(new Object[]{event_name, value}, null, changeQuickRedirect, true, 14185, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        CTLog.i("+++++++++Tracer OpenAppEvent:" + event_name + "   value:" + value);
        // The same event name and value go to Firebase first and then to UBT.
        FirebaseAnalyticsUtil.pushOpenAppEvent(event_name, value);
        UbtUtil.sendOpenAppEvent(event_name, value);
    }

    public static void startPageView(PVPair pairs, PVExtras pvExtras) {
        if (PatchProxy.proxy(new Object[]{pairs, pvExtras}, null, changeQuickRedirect, true, 14183, new Class[]{PVPair.class, PVExtras.class}).isSupported) {
            return;
        }
        UbtUtil.startPageView(pairs, pvExtras);
    }

    /**
     * Same as the two-argument form, but also hands the page info on to UbtUtil.
     */
    public static void startPageView(PVPair pairs, PVExtras pvExtras, UBTPageInfo ubtPageInfo) {
        if (PatchProxy.proxy(new Object[]{pairs, pvExtras, ubtPageInfo}, null, changeQuickRedirect, true, 14184, new Class[]{PVPair.class, PVExtras.class, UBTPageInfo.class}).isSupported) {
            return;
        }
        UbtUtil.startPageView(pairs, pvExtras, ubtPageInfo);
    }

    @Deprecated
    public static void pushClickEvent(String key, @Nullable Object value) {
        CTLog.i("+++++++++Tracer clickevent:" + key + "   value:" + value);
        UbtUtil.sendClickEvent(key, value);
    }

    public static void sendOpenAppEvent(String event_name, Map<String, Object> value) {
        if (PatchProxy.proxy(new Object[]{event_name, value}, null, changeQuickRedirect, true, 14186, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        CTLog.i("+++++++++Tracer OpenAppEvent:" + event_name + "   value:" + value.toString());
        // The event name and map go to Firebase first and then to UBT, matching the single-value
        // overload.
        FirebaseAnalyticsUtil.pushOpenAppEvent(event_name, value);
        UbtUtil.sendOpenAppEvent(event_name, value);
    }

    public static <T> void traceTimeData(CTBusinessRecordData record) {
        if (PatchProxy.proxy(new Object[]{record}, null, changeQuickRedirect, true, 14188, new Class[]{CTBusinessRecordData.class}).isSupported) {
            return;
        }
        // Keys mirror the getters of CTBusinessRecordData. Any value may be null, because the
        // record's fields stay null until they are set.
        Map<String, Object> data = new HashMap<>();

        data.put("userId", record.getUserId());
        data.put("type", record.getType());
        data.put("desc", record.getDesc());
        data.put("product", record.getProduct());
        data.put("data", record.getData());
        // Sent straight to UBTMobileAgent under the single trace key from TimeError, not through
        // UbtUtil.
        UBTMobileAgent.getInstance().trace(TimeError.TRACE_KEY_CTRIP_GLOBAL_TIME, data);
    }
}
