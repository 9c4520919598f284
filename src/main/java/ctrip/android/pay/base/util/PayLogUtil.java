/*
 * Builds payment trace events and hands them to the trace-log implementation of the pay utility
 * from CtripPayInit. Public entry points turn their arguments into a map, and getTraceMap copies
 * it and adds page and payment trace IDs, package ID, RN version and the accessibility flag before
 * logDevTrace, logPageView or logTrace is called on that implementation. An event is dropped
 * silently when its key is empty or no pay utility or trace-log implementation is present. Most
 * methods first ask PatchProxy for a redirect and return its result when supported, and wrap their
 * work in AppMethodBeat i/o calls.
 */
package ctrip.android.pay.base.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.pay.base.init.CtripPayInit;
import ctrip.android.pay.paybase.utils.interfaces.IPayUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PayLogUtil {
    /**
     * Passed to every PatchProxy.proxy call in this class; being public, static and non-final, it
     * can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getStackTraceString(StackTraceElement[] stackTraceElementArr) {
        AppMethodBeat.i(87850);
        // When PatchProxy reports isSupported, its result replaces the body; AppMethodBeat.o is
        // called before each return so every i call is closed.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stackTraceElementArr}, null, changeQuickRedirect, true,
                23147, new Class[]{StackTraceElement[].class}, String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(87850);
            return str;
        } else if (stackTraceElementArr == null || stackTraceElementArr.length == 0) {
            AppMethodBeat.o(87850);
            return "";
        } else {
            // Each frame is followed by a newline, so two frames give "a\nb\n"; a null entry is
            // written as "(empty)".
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement stackTraceElement : stackTraceElementArr) {
                if (stackTraceElement == null) {
                    sb.append("(empty)");
                } else {
                    sb.append(stackTraceElement);
                }
                sb.append("\n");
            }
            String sb2 = sb.toString();
            AppMethodBeat.o(87850);
            return sb2;
        }
    }

    private static HashMap getTraceMap(Map<String, ?> map) {
        AppMethodBeat.i(87852);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 23149,
                new Class[]{Map.class}, HashMap.class);
        if (proxy.isSupported) {
            HashMap hashMap = (HashMap) proxy.result;
            AppMethodBeat.o(87852);
            return hashMap;
        }
        // Copying means the keys added below never change the caller's map; each trace value is
        // added only when non-empty and overwrites a caller key of the same name.
        HashMap hashMap2 = map == null ? new HashMap() : new HashMap(map);
        String pageTraceId = PayCommonUtil.getPageTraceId();
        if (!TextUtils.isEmpty(pageTraceId)) {
            hashMap2.put("traceId", pageTraceId);
        }
        String paymentTraceId = PayCommonUtil.getPaymentTraceId();
        if (!TextUtils.isEmpty(paymentTraceId)) {
            hashMap2.put("paymentTraceId", paymentTraceId);
        }
        String paymentPkgId = PayCommonUtil.getPaymentPkgId();
        if (!TextUtils.isEmpty(paymentPkgId)) {
            hashMap2.put("paymentPkgId", paymentPkgId);
        }
        String rnVersion = PayCommonUtil.getRnVersion();
        if (!TextUtils.isEmpty(rnVersion)) {
            hashMap2.put("rnVersion", rnVersion);
        }
        // Unlike the IDs above, this flag is always put, as a Boolean.
        hashMap2.put("isAccessibleMode", Boolean.valueOf(PayCommonUtil.isAccessibleMode()));
        AppMethodBeat.o(87852);
        return hashMap2;
    }

    private static Map<String, Object> getUserInfoMap(String str) {
        AppMethodBeat.i(87849);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23146,
                new Class[]{String.class}, Map.class);
        if (proxy.isSupported) {
            Map<String, Object> map = (Map) proxy.result;
            AppMethodBeat.o(87849);
            return map;
        }
        // A mutable map is returned even for null or empty text, so callers still send the key
        // with the trace fields only.
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("data", str);
        }
        AppMethodBeat.o(87849);
        return hashMap;
    }

    @Deprecated
    public static void logAction(String str) {
        AppMethodBeat.i(87846);
        // A null map means only the fields from getTraceMap are sent.
        logAction(str, null);
        AppMethodBeat.o(87846);
    }

    public static void logExceptionWithDevTrace(Throwable th, String str) {
        AppMethodBeat.i(87837);
        if (PatchProxy.proxy(new Object[]{th, str}, null, changeQuickRedirect, true, 23137,
                new Class[]{Throwable.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87837);
            return;
        }
        // Frames are joined by Arrays.toString, e.g. "[A.b(A.java:1), C.d(C.java:2)]", and sent
        // under "data"; th must be non-null.
        payLogDevTrace(str, Arrays.toString(th.getStackTrace()));
        AppMethodBeat.o(87837);
    }

    public static void logDevTrace(String str, Map<String, ?> map) {
        AppMethodBeat.i(87844);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 23144,
                new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87844);
            return;
        }
        // Most dev-trace helpers here end in this method.
        IPayUtils payUtil = CtripPayInit.INSTANCE.getPayUtil();
        // The pay utility and its trace-log implementation may be absent, for example before
        // setup; the event is then skipped without an error.
        if (TextUtils.isEmpty(str) || payUtil == null || payUtil.getPayTraceLogImpl() == null) {
            AppMethodBeat.o(87844);
            return;
        }
        payUtil.getPayTraceLogImpl().logDevTrace(str, getTraceMap(map));
        AppMethodBeat.o(87844);
    }

    @Deprecated
    public static void logAction(String str, Map<String, Object> map) {
        AppMethodBeat.i(87847);
        IPayUtils payUtil = CtripPayInit.INSTANCE.getPayUtil();
        if (TextUtils.isEmpty(str) || payUtil == null || payUtil.getPayTraceLogImpl() == null) {
            AppMethodBeat.o(87847);
            return;
        }
        payUtil.getPayTraceLogImpl().logDevTrace(str, getTraceMap(map));
        AppMethodBeat.o(87847);
    }

    @Deprecated
    public static void payLogAction(String str) {
        AppMethodBeat.i(87848);
        // Goes through logAction(String) and then logAction(String, Map), nesting three
        // AppMethodBeat brackets.
        logAction(str);
        AppMethodBeat.o(87848);
    }

    public static void payLogDevTrace(String str, String str2) {
        AppMethodBeat.i(87838);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 23138,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87838);
            return;
        }
        // ("k", "v") sends {data=v} plus the trace fields under key k.
        logDevTrace(str, getUserInfoMap(str2));
        AppMethodBeat.o(87838);
    }

    /**
     * Records a text value under a trace key; empty text sends the key alone.
     */
    public static void trackValue(String key, String value) {
        // Same routing as payLogDevTrace(String, String), but without PatchProxy or AppMethodBeat.
        logDevTrace(key, getUserInfoMap(value));
    }

    public static void payLogDevTrace(String str) {
        AppMethodBeat.i(87839);
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23139,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87839);
        } else {
            // Only the getTraceMap fields are sent under the key.
            logDevTrace(str, null);
            AppMethodBeat.o(87839);
        }
    }

    public static void logPage(String str, Map<String, Object> map) {
        AppMethodBeat.i(87851);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 23148,
                new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87851);
            return;
        }
        IPayUtils payUtil = CtripPayInit.INSTANCE.getPayUtil();
        if (TextUtils.isEmpty(str) || payUtil == null || payUtil.getPayTraceLogImpl() == null) {
            AppMethodBeat.o(87851);
            return;
        }
        // Same checks and enrichment as logDevTrace, but recorded as a page view.
        payUtil.getPayTraceLogImpl().logPageView(str, getTraceMap(map));
        AppMethodBeat.o(87851);
    }

    public static void logTrace(String str, Map<String, ?> map) {
        AppMethodBeat.i(87845);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 23145,
                new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87845);
            return;
        }
        IPayUtils payUtil = CtripPayInit.INSTANCE.getPayUtil();
        if (TextUtils.isEmpty(str) || payUtil == null || payUtil.getPayTraceLogImpl() == null) {
            AppMethodBeat.o(87845);
            return;
        }
        // Same checks and enrichment as logDevTrace, but sent through logTrace on the
        // implementation.
        payUtil.getPayTraceLogImpl().logTrace(str, getTraceMap(map));
        AppMethodBeat.o(87845);
    }

    public static void logDevTraceWithWarn(String str, String str2, String str3) {
        AppMethodBeat.i(87841);
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, 23141,
                new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87841);
            return;
        }
        // A null extend map means the event carries no "extend" key.
        logDevTraceWithWarn(str, str2, str3, null);
        AppMethodBeat.o(87841);
    }

    public static void logExceptionDevWarn(String str, String str2, String str3, Throwable th) {
        AppMethodBeat.i(87840);
        if (PatchProxy.proxy(new Object[]{str, str2, str3, th},
                null, changeQuickRedirect, true, 23140,
                new Class[]{String.class, String.class, String.class, Throwable.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87840);
            return;
        }
        // The map is passed even when empty, so "extend" is present without a throwable; with one
        // it holds the frames as exceptionData.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (th != null) {
            hashMap.put("exceptionData", Arrays.toString(th.getStackTrace()));
        }
        // Argument order shifts here: str2 is the description, str3 the level, and the business
        // tag is fixed.
        logDevTraceWithWarn(str, str2, "native_payment_ibu_trainpal", str3, hashMap, th);
        AppMethodBeat.o(87840);
    }

    public static void logDevTraceWithWarn(String str, String str2, String str3, String str4,
            HashMap<String, Object> map, Throwable th) {
        AppMethodBeat.i(87843);
        if (PatchProxy.proxy(new Object[]{str, str2, str3, str4, map, th}, null, changeQuickRedirect, true, 23143,
                new Class[]{String.class, String.class, String.class, String.class, HashMap.class, Throwable.class},
                Void.TYPE).isSupported) {
            AppMethodBeat.o(87843);
            return;
        }
        // ("k", "d", "b", "warn", null, null) sends {type=1, level=warn, business=b, desc=d} plus
        // the trace fields under key k; a null argument is stored as a null value.
        HashMap hashMap = new HashMap();
        hashMap.put("type", "1");
        hashMap.put("level", str4);
        hashMap.put("business", str3);
        hashMap.put("desc", str2);
        if (map != null) {
            // The caller's map is nested under "extend", while the trace fields are added at the
            // top level by getTraceMap.
            hashMap.put("extend", map);
        }
        logDevTrace(str, hashMap);
        AppMethodBeat.o(87843);
    }

    public static void logDevTraceWithWarn(String str, String str2, String str3, HashMap<String, Object> hashMap) {
        AppMethodBeat.i(87842);
        if (PatchProxy.proxy(new Object[]{str, str2, str3, hashMap}, null, changeQuickRedirect, true,
                23142, new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(87842);
            return;
        }
        // str3 becomes the level, the business tag is fixed, and a non-null hashMap goes under
        // "extend".
        logDevTraceWithWarn(str, str2, "native_payment_ibu_trainpal", str3, hashMap, null);
        AppMethodBeat.o(87842);
    }
}
