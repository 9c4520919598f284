/*
 * Answers questions about the running process: whether it is the app's main process, what its name
 * is, whether it started in the foreground and why the previous run ended. The main-process and
 * boot-foreground answers are worked out once and kept in static fields, so later calls repeat the
 * first result. The exit helpers need Android 11 (R); they read the system's record of the last
 * process exit, and getExitReason turns that record into a short label.
 */
package ctrip.foundation.util;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

import ctrip.foundation.FoundationContextHolder;

public class AppInfoUtil {

    private static Boolean isMainProcess;
    private static Boolean bootForeground;

    /**
     * A cached answer wins even when a different context is passed. With a null context and no
     * cache, it answers true without caching, so a later call that has a context still checks.
     */
    public static boolean isMainProcess(Context context) {
        if (isMainProcess != null) {
            return isMainProcess;
        }
        if (context == null) {
            return true;
        }
        String processName = getCurrentProcessName(context);
        // An unknown name counts as the main process. Any other name, for example "com.app:push"
        // against the package "com.app", answers false.
        boolean result = processName == null || processName.equals(context.getPackageName());
        isMainProcess = result;
        return result;
    }

    public static String getCurrentProcessName(Context context) {
        // From Android 9 the framework gives the name directly; older systems search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isAppOnForeground() {
        return FoundationContextHolder.isAppOnForeground();
    }

    /**
     * Whether the process was started to show the app to the user (foreground importance at boot).
     * The first answer is kept for the life of the process.
     */
    public static boolean isAppBootForeground(Context context) {
        if (bootForeground != null) {
            return bootForeground;
        }
        // getMyMemoryState fills info for this process. Lower importance numbers mean more
        // important, so <= FOREGROUND means the process is foreground or above.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        bootForeground = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return bootForeground;
    }

    public static boolean isInIBUApp() {
        return true;
    }

    public static ApplicationExitInfo getLastExitInfo() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null;
        }
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        // Asks for at most one record (maxNum 1) for any pid (0); the system lists the newest exit
        // first, so this is the most recent one.
        List<ApplicationExitInfo> list = am.getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * "crash" for a Java or native crash or ANR, "user_kill" when the user stopped the app, else the
     * reason code as text ("" without exit info).
     */
    public static String getExitReason(ApplicationExitInfo exitInfo) {
        // The SDK check also keeps getReason from being called on systems that lack it.
        if (exitInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return "";
        }
        switch (exitInfo.getReason()) {
            case ApplicationExitInfo.REASON_CRASH:
            case ApplicationExitInfo.REASON_CRASH_NATIVE:
            case ApplicationExitInfo.REASON_ANR:
                return "crash";
            case ApplicationExitInfo.REASON_USER_REQUESTED:
            case ApplicationExitInfo.REASON_USER_STOPPED:
                return "user_kill";
            default:
                // Reasons not mapped above, such as REASON_LOW_MEMORY, come back as their numeric
                // code in text.
                return String.valueOf(exitInfo.getReason());
        }
    }
}
