/*
 * Builds a JSON snapshot of live threads for crash reports. collect climbs to the root thread
 * group and enumerates its threads, then drops threads whose names match a fixed skip list. For
 * each remaining thread it stores the name with the thread id, plus the stack trace that
 * getStackTraceString formats as one frame per line. The result is a JSON array string, "[]" when
 * nothing is kept.
 */
package ctrip.android.crash.collectors;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线程相关统计
 */
public class ThreadCollector {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ThreadCollector() {}

    @NonNull
    public static String collect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35355, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // 向上找到根线程组
        ThreadGroup rootGroup = Thread.currentThread().getThreadGroup();
        ThreadGroup parent;
        // getParent returns null only at the root group, so the loop ends there and enumerating
        // from the root covers every group below it.
        while ((parent = rootGroup.getParent()) != null) {
            rootGroup = parent;
        }

        // activeCount is only an estimate and threads may start before enumerate runs, so the
        // buffer is doubled; for example, 40 active threads give room for 80. enumerate stores at
        // most the buffer length and returns how many it stored.
        Thread[] threads = new Thread[rootGroup.activeCount() * 2];
        int realLength = rootGroup.enumerate(threads);
        // Copying realLength entries drops the unused tail of the buffer; the null check below
        // still guards any gaps.
        Thread[] realThreads = new Thread[realLength];
        System.arraycopy(threads, 0, realThreads, 0, realLength);
        JSONArray jsonArray = new JSONArray();
        // A JSONException ends the loop, and the threads added before it are still returned.
        try {
            for (Thread thread : realThreads) {
                if (thread == null) {
                    continue;
                }
                String threadName = thread.getName();
                // Names are matched as case-sensitive substrings, so a name such as
                // "Binder:1234_2" is skipped because it contains "Binder". Null names are skipped
                // as well.
                if (threadName == null
                        || threadName.contains("Bugly")
                        || threadName.contains("LeakCanary")
                        || threadName.contains("godeye")
                        || threadName.contains("FrescoDecodeExecutor")
                        || threadName.contains("FinalizerDaemon")
                        || threadName.contains("FinalizerWatchdogDaemon")
                        || threadName.contains("Chrome")
                        || threadName.contains("ChromiumNet")
                        || threadName.contains("FrescoLightWeightBackgroundExecutor")
                        || threadName.contains("HeapTaskDaemon")
                        || threadName.contains("ReferenceQueueDaemon")
                        || threadName.contains("Profile Saver")
                        || threadName.contains("Signal Catcher")
                        || threadName.contains("Smack")
                        || threadName.contains("Binder")
                        || threadName.contains("JDWP")
                        || threadName.contains("hwuiTask")
                        || threadName.contains("CronetInit")
                        || threadName.contains("IPC_WORK")
                        || threadName.contains("process reaper")) {
                    continue;
                }
                JSONObject object = new JSONObject();
                // The name and id are joined, so a thread named "main" with id 1 becomes
                // "main(1)".
                object.put("name", String.format("%s(%d)", threadName, thread.getId()));
                // A thread that has just ended can return an empty trace, which becomes an empty
                // string.
                object.put("stacktrace", getStackTraceString(thread.getStackTrace()));
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            // ignore
        }
        return jsonArray.toString();
    }

    public static String getStackTraceString(StackTraceElement[] tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 35356,
                new Class[]{StackTraceElement[].class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // A null or empty trace gives "" instead of a lone newline.
        if (tr == null || tr.length == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : tr) {
            if (element == null) {
                // Null frames are written as "(empty)" so the line count still matches the frame
                // count.
                sb.append("(empty)");
            } else {
                sb.append(element);
            }
            // Every frame ends with a newline, including the last one; for example, frames a and b
            // give "a\nb\n".
            sb.append("\n");
        }
        return sb.toString();
    }
}
