/*
 * Static helpers for crash reporting. They build unique abnormal ids, hold the process-wide flag
 * that blocks crash sending, and check whether another process of the same package is running. The
 * flag is only stored here, and callers such as CtripCrashManager set it.
 */
package ctrip.android.crash.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.StringUtil;

import java.util.List;
import java.util.UUID;

public class CrashUtils {
    public static final String CRASH_TAG = "CTRIP_CRASH";
    /**
     * Starts false and is written only through setBlockCrashSender.
     */
    private static boolean blockCrashSender;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String createAbnormalId(String appId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId}, null, changeQuickRedirect, true, 35368,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A fresh random UUID makes each id distinct even when appId repeats. The string
        // "appId_uuid" is hashed with StringUtil.getMD5, and a null appId is concatenated as
        // "null_".
        return StringUtil.getMD5((appId + "_" + UUID.randomUUID().toString()).getBytes());
    }

    public static boolean isBlockCrashSender() {
        return blockCrashSender;
    }

    public static void setBlockCrashSender(boolean block) {
        blockCrashSender = block;
    }

    /**
     * 判断本package名的进程是否存在
     */
    public static boolean isSamePackageProcessExist(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 35367,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With no foundation config, or when the config asks to skip the check, the method answers
        // true without querying processes.
        if (FoundationFacade.getConfig() == null || FoundationFacade.getConfig().isSkipProcessCheck()) {
            return true;
        }
        int pidNow = android.os.Process.myPid();
        String packageName = context.getPackageName();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
            if (appProcessList != null) {
                for (ActivityManager.RunningAppProcessInfo info : appProcessList) {
                    // The current process is skipped, so only other processes can count.
                    if (info.pid == pidNow) {
                        continue;
                    }
                    // A process matches the package name exactly, ignoring case, or as a
                    // sub-process "package:"; for package com.a, "com.a:remote" matches but
                    // "com.ab" does not.
                    if (info.processName.startsWith(packageName + ":") || info.processName.equalsIgnoreCase(packageName)) {
                        return true;
                    }
                }
            }
        }
        // Also reached when the ActivityManager or the process list is null, so those cases count
        // as no other process.
        return false;
    }
}
