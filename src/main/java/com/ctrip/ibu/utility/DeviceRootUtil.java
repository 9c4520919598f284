/*
 * Reports whether the device looks rooted by running three checks in order and stopping at the
 * first positive one. The checks are a "test-keys" build tag, the presence of any path in a fixed
 * list of su and Superuser.apk locations, and a which lookup of su that prints a line. Each method
 * returns the PatchProxy result instead when isSupported is true. Any failure in the process check
 * counts as not rooted.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class DeviceRootUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Judge Device Root By build tags, known su paths and the which command
     */
    public static boolean isDeviceRooted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18208, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Short-circuit || runs the file scan only when the tag check is negative, and launches
        // the process only when both are negative.
        if (checkRootMethod1() || checkRootMethod2() || checkRootMethod3()) {
            return true;
        }

        return false;
    }

    /**
     * Judge Device Root By Build Tags
     */
    private static boolean checkRootMethod1() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18209, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String buildTags = Build.TAGS;
        // A null TAGS value counts as not rooted.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        return false;
    }

    /**
     * Judge Device Root By File
     */
    private static boolean checkRootMethod2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18210, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };
        // Stops at the first path that exists; the order changes only how many paths are checked,
        // not the result.
        for (String item : paths) {
            if (new File(item).exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Judge Device Root By Process
     */

    @SuppressLint("infer")
    private static boolean checkRootMethod3() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18211, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Process process = null;

        try {
            // look up su with the which command
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is read. Any line, meaning which printed a path, counts
            // as rooted, and no output (null) does not.
            String su = in.readLine();
            if (su != null) {
                return true;
            }
            else {
                return false;
            }
        } catch (Throwable x) {
            // A missing which binary or any other exec or read error is treated as not rooted.
            return false;
        } finally {
            // Runs on every exit, including the returns inside try, so the child process is always
            // destroyed once started.
            if ( process != null ) process.destroy();
        }
    }
}
