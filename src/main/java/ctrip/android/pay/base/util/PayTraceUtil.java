/*
 * Sends payment trace and developer trace records through the trace logger exposed by
 * PayConfig.INSTANCE.getPayUtils(). The event helpers form a chain: logPaymentEvent calls
 * logBusinessEvent, which calls logPaymentEventDetail, which packs type, level, desc and extend
 * into a map for logDevTrace2. logDevData, logDevMessage and logException also end in
 * logDevTrace2. logDevTrace2, logTrace2 and logPayTrace each pass the map through
 * buildTraceParams, which adds context read from PayTraceInfo. They drop the record silently when
 * the key is empty or no logger is available.
 */
package ctrip.android.pay.base.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.paybase.utils.interfaces.IPayUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.context.PayConfig;

public class PayTraceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies the caller's map so it is not modified, then adds context. Added keys overwrite
     * caller keys of the same name, such as company. With a null map, and PayTraceInfo returning
     * empty strings and false, the result holds only company, business=native_payment_ibu and
     * isAccessibleMode=false.
     */
    private static HashMap buildTraceParams(Map<String, ?> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 45440, new Class[]{Map.class});
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap traceParams = map == null ? new HashMap() : new HashMap(map);
        String pageTraceId = PayTraceInfo.getPageTraceId();
        // Optional context keys are added only when non-empty, so a missing value leaves the key
        // out instead of storing an empty string.
        if (!TextUtils.isEmpty(pageTraceId)) {
            traceParams.put("traceId", pageTraceId);
        }
        String tradeNo = PayTraceInfo.getTradeNo();
        if (!TextUtils.isEmpty(tradeNo)) {
            traceParams.put("paymentTraceId", tradeNo);
        }
        String paymentPkgId = PayTraceInfo.getPaymentPkgId();
        if (!TextUtils.isEmpty(paymentPkgId)) {
            traceParams.put("paymentPkgId", paymentPkgId);
        }
        traceParams.put("company", getBusinessName());
        traceParams.put("business", "native_payment_ibu");
        String rnVersion = PayTraceInfo.getRnVersion();
        if (!TextUtils.isEmpty(rnVersion)) {
            traceParams.put("rnVersion", rnVersion);
        }
        traceParams.put("isAccessibleMode", Boolean.valueOf(PayTraceInfo.isAccessibleMode()));
        String frontGrayTag = PayTraceInfo.getExtraFieldA();
        if (!TextUtils.isEmpty(frontGrayTag)) {
            traceParams.put("frontGrayTag", frontGrayTag);
        }
        String frontGrayVersion = PayTraceInfo.getExtraFieldB();
        if (!TextUtils.isEmpty(frontGrayVersion)) {
            traceParams.put("frontGrayVersion", frontGrayVersion);
        }
        return traceParams;
    }

    private static Map<String, Object> buildDataMap(String data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45437, new Class[]{String.class});
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        HashMap dataMap = new HashMap();
        if (!TextUtils.isEmpty(data)) {
            dataMap.put("data", data);
        }
        return dataMap;
    }

    private static String getBusinessName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45441, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PayConfig payConfig = PayConfig.INSTANCE;
        // The checks run in order, so the first matching app ID wins and any other app gets the
        // default name.
        if (payConfig.isAppId5086()) {
            return "examplerail";
        }
        if (payConfig.isAppId5302()) {
            return "travel";
        }
        return "examplebrand";
    }

    public static void logBusinessEvent(String traceKey, String desc, String level, HashMap<String, Object> extend) {
        if (PatchProxy.proxy(new Object[]{traceKey, desc, level, extend}, null, changeQuickRedirect, true, 45431, new Class[]{String.class, String.class, String.class, HashMap.class}).isSupported) {
            return;
        }
        // Fixes the business argument to a constant and passes no throwable.
        logPaymentEventDetail(traceKey, desc, "native_payment_ibu_examplerail", level, extend, null);
    }

    public static void logDevData(String traceKey, String data) {
        if (PatchProxy.proxy(new Object[]{traceKey, data}, null, changeQuickRedirect, true, 45427, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // An empty or null data string produces an empty map, so the record carries only the
        // context from buildTraceParams.
        logDevTrace2(traceKey, buildDataMap(data));
    }

    public static void logDevMessage(String traceKey) {
        if (PatchProxy.proxy(new Object[]{traceKey}, null, changeQuickRedirect, true, 45428, new Class[]{String.class}).isSupported) {
            return;
        }
        logDevTrace2(traceKey, null);
    }

    public static void logDevTrace2(String traceKey, Map<String, ?> map) {
        if (PatchProxy.proxy(new Object[]{traceKey, map}, null, changeQuickRedirect, true, 45433, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        IPayUtils payUtils = PayConfig.INSTANCE.getPayUtils();
        if (!TextUtils.isEmpty(traceKey) && payUtils != null && payUtils.getPayTraceLogImpl() != null) {
            // logDevTrace receives the enriched copy, not the caller's map.
            payUtils.getPayTraceLogImpl().logDevTrace(traceKey, buildTraceParams(map));
        }
    }

    public static void logPayTrace(String traceKey, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{traceKey, map}, null, changeQuickRedirect, true, 45439, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        IPayUtils payUtils = PayConfig.INSTANCE.getPayUtils();
        if (!TextUtils.isEmpty(traceKey) && payUtils != null && payUtils.getPayTraceLogImpl() != null) {
            // Takes the same route as logTrace2, only with a narrower map type.
            payUtils.getPayTraceLogImpl().logTrace(traceKey, buildTraceParams(map));
        }
    }

    public static void logPaymentEvent(String traceKey, String desc, String level) {
        if (PatchProxy.proxy(new Object[]{traceKey, desc, level}, null, changeQuickRedirect, true, 45430, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        logBusinessEvent(traceKey, desc, level, null);
    }

    public static void logPaymentEventDetail(String traceKey, String desc, String business, String level, HashMap<String, Object> extend, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{traceKey, desc, business, level, extend, throwable}, null, changeQuickRedirect, true, 45432, new Class[]{String.class, String.class, String.class, String.class, HashMap.class, Throwable.class}).isSupported) {
            return;
        }
        HashMap eventParams = new HashMap();
        // type is always the string "1" for these events. extend is nested as a single value
        // rather than merged, and is left out when null.
        eventParams.put("type", "1");
        eventParams.put("level", level);
        eventParams.put("desc", desc);
        if (extend != null) {
            eventParams.put("extend", extend);
        }
        logDevTrace2(traceKey, eventParams);
    }

    public static void logTrace2(String traceKey, Map<String, ?> map) {
        if (PatchProxy.proxy(new Object[]{traceKey, map}, null, changeQuickRedirect, true, 45434, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        IPayUtils payUtils = PayConfig.INSTANCE.getPayUtils();
        if (!TextUtils.isEmpty(traceKey) && payUtils != null && payUtils.getPayTraceLogImpl() != null) {
            payUtils.getPayTraceLogImpl().logTrace(traceKey, buildTraceParams(map));
        }
    }

    public static void logException(Throwable throwable, String traceKey) {
        if (PatchProxy.proxy(new Object[]{throwable, traceKey}, null, changeQuickRedirect, true, 45426, new Class[]{Throwable.class, String.class}).isSupported) {
            return;
        }
        // Sends only the stack frames, formatted by Arrays.toString, under the data key; the
        // exception message is not included. throwable must not be null.
        logDevData(traceKey, Arrays.toString(throwable.getStackTrace()));
    }
}
