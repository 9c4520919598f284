/*
 * Debug logging for the network layer. Each message goes to the Logger set by init and is written
 * on the RxJava computation scheduler, so formatting and serialization happen off the calling
 * thread. The d overloads take either a plain string or a format with one to four arguments. Each
 * argument goes through object2String, which picks a string form by type, before String.format
 * runs. Until init sets a logger, every d call returns without scheduling anything.
 */
package com.ctrip.ibu.network;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.ctrip.ibu.utility.Initializer;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.protobuf.MessageLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPMetricModel;

import io.reactivex.schedulers.Schedulers;

public class Log4Network {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by each d call before scheduling, and read again inside the scheduled task when it
     * runs.
     */
    private static Logger sLogger;

    @Initializer
    public static void init(Logger logger) {
        sLogger = logger;
    }

    public static void d(final String s) {
        if (PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 16969, new Class[]{String.class}).isSupported) {
            return;
        }
        // The check is made before scheduling, so no task is created while no logger is set.
        if (sLogger != null) {
            // The computation scheduler has several worker threads, so separate d calls may run on
            // different threads and their lines can appear out of call order.
            Schedulers.computation().scheduleDirect(() -> {
                // The task checks for a patch on its own, separately from the outer method's
                // check.
                if (PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 16979, new Class[]{String.class}).isSupported) {
                    return;
                }
                sLogger.log(s);
            });

        }
    }

    public static void d(final String format, final Object arg1) {
        if (PatchProxy.proxy(new Object[]{format, arg1}, null, changeQuickRedirect, true, 16970, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // Conversion and formatting both happen inside the task, when it runs. An argument changed
        // between the call and that moment is logged in its later state.
        if (sLogger != null) {
            Schedulers.computation().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{format, arg1}, null, changeQuickRedirect, true, 16978, new Class[]{String.class, Object.class}).isSupported) {
                    return;
                }
                // For example, d("code=%s", 42) turns 42 into "42" via String.valueOf and logs
                // "code=42". A format with fewer %s than arguments simply ignores the extras.
                sLogger.log(String.format(format, object2String(arg1)));
            });
        }
    }

    public static void d(final String format, final Object arg1, final Object arg2) {
        if (PatchProxy.proxy(new Object[]{format, arg1, arg2}, null, changeQuickRedirect, true, 16971, new Class[]{String.class, Object.class, Object.class}).isSupported) {
            return;
        }
        if (sLogger != null) {
            Schedulers.computation().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{format, arg1, arg2}, null, changeQuickRedirect, true, 16977, new Class[]{String.class, Object.class, Object.class}).isSupported) {
                    return;
                }
                // Arguments are converted in order, then substituted positionally into the format.
                sLogger.log(String.format(format, object2String(arg1), object2String(arg2)));
            });
        }
    }

    public static void d(final String format, final Object arg1, final Object arg2, final Object arg3) {
        if (PatchProxy.proxy(new Object[]{format, arg1, arg2, arg3}, null, changeQuickRedirect, true, 16972, new Class[]{String.class, Object.class, Object.class, Object.class}).isSupported) {
            return;
        }
        if (sLogger != null) {
            Schedulers.computation().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{format, arg1, arg2, arg3}, null, changeQuickRedirect, true, 16976, new Class[]{String.class, Object.class, Object.class, Object.class}).isSupported) {
                    return;
                }
                sLogger.log(String.format(format, object2String(arg1), object2String(arg2), object2String(arg3)));
            });
        }
    }

    /**
     * Four arguments is the largest form here; every argument is converted with object2String
     * before formatting.
     */
    public static void d(final String format, final Object arg1, final Object arg2, final Object arg3, final Object arg4) {
        if (PatchProxy.proxy(new Object[]{format, arg1, arg2, arg3, arg4}, null, changeQuickRedirect, true, 16973, new Class[]{String.class, Object.class, Object.class, Object.class, Object.class}).isSupported) {
            return;
        }
        if (sLogger != null) {
            Schedulers.computation().scheduleDirect(() -> {
                if (PatchProxy.proxy(new Object[]{format, arg1, arg2, arg3, arg4}, null, changeQuickRedirect, true, 16975, new Class[]{String.class, Object.class, Object.class, Object.class, Object.class}).isSupported) {
                    return;
                }
                sLogger.log(String.format(format, object2String(arg1), object2String(arg2), object2String(arg3), object2String(arg4)));
            });
        }
    }

    /**
     * Chooses a string form by testing types in order, and the first match wins. null, String and
     * Number use String.valueOf, so null gives "null". A React Native WritableNativeMap is turned
     * into a HashMap first. Request bodies and server responses use their own toString. Protobuf
     * messages go through fastjson. Everything else, including CTHTTPMetricModel, goes through
     * JsonUtil.
     */
    private static String object2String(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 16974, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        if (obj == null || obj instanceof String || obj instanceof Number) {
            return String.valueOf(obj);
        } else if (obj instanceof WritableNativeMap) {
            return String.valueOf(((WritableNativeMap) obj).toHashMap());
        } else if (obj instanceof IbuRequestBodyReal) {
            return String.valueOf(obj);
        } else if (obj instanceof IbuServerNetworkResponse) {
            return String.valueOf(obj);
        } else if (obj instanceof MessageLite) {
            return JSON.toJSONString(obj);
        } else if (obj instanceof CTHTTPMetricModel) {
            // Only metric models pass false as the second argument; its effect lies inside
            // JsonUtil.
            return JsonUtil.toJson(obj, false);
        } else {
            return JsonUtil.toJson(obj);
        }
    }

    /**
     * Sink installed through init. log is called from computation-scheduler threads, not from the
     * thread that called d.
     */
    public interface Logger {
        void log(String msg);
    }
}
