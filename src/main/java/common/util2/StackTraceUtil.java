/*
 * Turns a Throwable into text for logging. getErrorDetail combines the Throwable's own string with
 * the per-frame list built by getStackTraceList. Both methods first defer to PatchProxy and return
 * its result when the call is reported as supported.
 */
package common.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class StackTraceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<String> getStackTraceList(Throwable ex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ex}, null, changeQuickRedirect, true, 53542, new Class[]{Throwable.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A fresh list is returned on every path. It is empty for a null Throwable or one without
        // frames, and otherwise holds one string per frame in stack order.
        List<String> resultList = new ArrayList<>();
        if (ex == null) {
            return resultList;
        }
        StackTraceElement[] traceElements = ex.getStackTrace();
        if (traceElements == null || traceElements.length == 0) {
            return resultList;
        }
        for (StackTraceElement s : traceElements) {
            resultList.add(String.valueOf(s));
        }
        return resultList;
    }

    public static String getErrorDetail(Throwable th) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 53543, new Class[]{Throwable.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The list prints in List.toString form. A null Throwable gives "ErrorMessage:
        // null\nStackTrace: []"; a thrown exception gives its class and message followed by
        // "[frame1, frame2, ...]".
        return String.format("ErrorMessage: %s\nStackTrace: %s", String.valueOf(th), getStackTraceList(th));
    }
}
