/*
 * Static wrappers that forward flight tracking calls to two logging back ends: UbtUtil for dev and
 * general traces, and the shared UBTMobileAgent instance for click, input and raw traces. Dev
 * helpers put a category head in front of the key, so the same key lands under separate names; for
 * example, logDevError("pay", m) sends "flt_e_pay". Click and input events wrap a single value in
 * a map under the c_event_value key. Every method first consults PatchProxy and returns without
 * logging when it reports isSupported. No state is held apart from the static patch hook.
 */
package com.ctrip.ibu.flight.trace.ubt;

import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.ubt.UbtUtil;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class FlightUBTUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These heads keep the four dev channels apart: click, error, private and trace keys each get
     * their own prefix before reaching UbtUtil.
     */
    private static final String DEV_CLICK_HEAD = "flt_c_";
    private static final String DEV_ERROR_HEAD = "flt_e_";
    private static final String DEV_PRIVATE_HEAD = "flt_p_";
    private static final String DEV_TRACE_HEAD = "flt_t_";

    public static void logDevClick(String key, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4865, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UbtUtil.logDevTrace(DEV_CLICK_HEAD + key, map);
    }

    public static void logDevError(String key, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4866, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UbtUtil.logDevTrace(DEV_ERROR_HEAD + key, map);
    }

    /**
     * Unlike the other dev helpers, this one takes String values and goes through
     * sendPrivateDevTrace rather than logDevTrace.
     */
    public static void logDevPrivateClick(String key, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4867, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UbtUtil.sendPrivateDevTrace(DEV_PRIVATE_HEAD + key, map);
    }

    public static void logDevTrace(String key) {
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 4863, new Class[]{String.class}).isSupported) {
            return;
        }
        // the two-argument overload adds DEV_TRACE_HEAD itself
        logDevTrace(key, null);
    }

    public static void logPrivateTrace(String key, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4862, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // Calls the framework's UbtUtil by its full name rather than the imported one, so private
        // traces go through a different sender than the dev helpers.
        com.ctrip.ibu.framework.common.trace.ubt.UbtUtil.sendPrivateTrace(key, map);
    }

    public static void logTrace(String key, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4861, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UbtUtil.logTrace(key, map);
    }

    public static void sendClickEvent(String targetTag) {
        if (PatchProxy.proxy(new Object[]{targetTag}, null, changeQuickRedirect, true, 4853, new Class[]{String.class}).isSupported) {
            return;
        }
        // Delegates with an empty string, so the event still carries a c_event_value entry, just
        // an empty one.
        sendClickEvent(targetTag, "");
    }

    public static void sendClickMapEvent(String targetTag, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{targetTag, map}, null, changeQuickRedirect, true, 4855, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // The caller's map is passed as given, with no c_event_value added, and KEY_EVENT_CLICK
        // fills both the event type and the third argument.
        UBTMobileAgent.getInstance().sendEvent(TraceFlightStaticValue.KEY_EVENT_CLICK, targetTag, TraceFlightStaticValue.KEY_EVENT_CLICK, map);
    }

    public static void sendInputEvent(String targetTag, Object value) {
        if (PatchProxy.proxy(new Object[]{targetTag, value}, null, changeQuickRedirect, true, 4857, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // A new HashMap is built on each call, and a null value is stored as a null entry under
        // c_event_value.
        Map<String, Object> map = new HashMap<>();
        map.put(TraceFlightStaticValue.KEY_EVENT_VALUE, value);
        UBTMobileAgent.getInstance().sendEvent(TraceFlightStaticValue.KEY_EVENT_INPUT, targetTag, TraceFlightStaticValue.KEY_EVENT_INPUT, map);
    }

    public static void sendInputTimeEvent(String targetTag, DateTime dateTime) {
        if (PatchProxy.proxy(new Object[]{targetTag, dateTime}, null, changeQuickRedirect, true, 4856, new Class[]{String.class, DateTime.class}).isSupported) {
            return;
        }
        // Formats the date as yyyy-MM-dd text before logging, so only the calendar day is sent and
        // the time of day is dropped.
        sendInputEvent(targetTag, DateTimeUtil.getDisplayText(dateTime, TraceFlightStaticValue.DATETIME_FORMAT_YMD));
    }

    public static void trace(String key, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4858, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UBTMobileAgent.getInstance().trace(key, map);
    }

    public static void traceGDPR(String key, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4860, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // Takes String values, unlike trace and traceRT, and passes null as the third argument.
        UBTMobileAgent.getInstance().privateTrace(key, map, null);
    }

    public static void traceRT(String key, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4859, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // Same as trace, but calls the agent's three-argument trace overload with the short value
        // 99.
        UBTMobileAgent.getInstance().trace(key, map, (short) 99);
    }

    /**
     * Also reached from logDevTrace(key) with a null map; the key gets flt_t_ in front, so "load"
     * becomes "flt_t_load".
     */
    public static void logDevTrace(String key, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{key, map}, null, changeQuickRedirect, true, 4864, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UbtUtil.logDevTrace(DEV_TRACE_HEAD + key, map);
    }

    public static void sendClickEvent(String targetTag, Object value) {
        if (PatchProxy.proxy(new Object[]{targetTag, value}, null, changeQuickRedirect, true, 4854, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // Same map shape as sendInputEvent but sent under the click event type;
        // sendClickEvent(tag) arrives here with an empty-string value.
        Map<String, Object> map = new HashMap<>();
        map.put(TraceFlightStaticValue.KEY_EVENT_VALUE, value);
        UBTMobileAgent.getInstance().sendEvent(TraceFlightStaticValue.KEY_EVENT_CLICK, targetTag, TraceFlightStaticValue.KEY_EVENT_CLICK, map);
    }
}
