/*
 * Detects a MIUI system by reading a system property through the getprop shell command and
 * treating any non-empty value as a match.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "RomUtils";

    @SuppressLint("infer")
    private static String getSystemProperty(String propName) {
        BufferedReader input = null;
        Process p = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{propName}, null, changeQuickRedirect, true, 18294, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // Runs getprop as a child process; only the first line of its output is taken as the
            // value, and null is returned when the command cannot be run or read.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();

            return line;
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
    }

    /*
    *   判断MIUI系统
    */
    public static boolean isMiuiRom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18295, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty property, including the null returned on IOException, counts as not
        // MIUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }
}
