/*
 * Static access point for the monitor's shared state and for app facts read from foundation,
 * environment and logging helpers. sMonitorConfig must be assigned before getAppId, getExtMap or
 * createExtMap run, since each of them reads through it. Event listeners live in one lazily
 * created list, and the add, remove and get methods that reach it synchronize on the class.
 */
package ctrip.business.performance;

import android.app.Application;
import android.os.Handler;

import com.tencent.matrix.util.MatrixHandlerThread;

import ctrip.android.basebusiness.env.Env;
import ctrip.business.performance.config.CTMonitorConfig;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationLibConfig;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CTMonitorContext {
    public static boolean disablePageSummaryHitch = true;
    public static boolean useNewHitchReport = false;
    public static CTMonitorConfig sMonitorConfig;
    /**
     * Null until the first addEventListener; duplicates are kept, and remove drops one matching
     * entry.
     */
    private static List<CTMonitorEventListener> sEventListeners;

    public static synchronized void addEventListener(final CTMonitorEventListener listener) {
        if (sEventListeners == null) {
            sEventListeners = new ArrayList<>();
        }
        sEventListeners.add(listener);
    }

    /**
     * Returns a new HashMap on each call, either copied from the config's ext map or empty when
     * that map is null, so callers can add entries without changing the config's map.
     */
    public static Map<String, Object> createExtMap() {
        Map<String, Object> extMap = getExtMap();
        if (extMap == null) {
            return new HashMap<>();
        }
        return new HashMap<>(extMap);
    }

    public static String getAbiType() {
        return FoundationLibConfig.getBaseInfoProvider().getAbiType();
    }

    public static String getAppId() {
        return sMonitorConfig.getMCDAppId();
    }

    public static Application getApplication() {
        return FoundationContextHolder.getApplication();
    }

    public static String getBuildId() {
        return ctrip.android.basebusiness.env.Package.getPackageBuildID();
    }

    /**
     * Hands out the shared list itself rather than a copy, and null if no listener was ever added.
     */
    public static synchronized List<CTMonitorEventListener> getEventListeners() {
        return sEventListeners;
    }


    public static Map<String, Object> getExtMap() {
        return sMonitorConfig.getExtMap();
    }

    public static Handler getMonitorHandler() {
        return MatrixHandlerThread.getDefaultHandler();
    }

    public static String getPageId() {
        return UBTLogPrivateUtil.getFactPageId();
    }

    public static Map<String, String> getPageMetaInfo() {
        return UBTLogPrivateUtil.getPageMetaInfo();
    }

    public static boolean isAppOnForeground() {
        return FoundationContextHolder.isAppOnForeground();
    }

    /**
     * Debug here means the test environment as reported by Env.
     */
    public static boolean isDebugEnv() {
        return Env.isTestEnv();
    }

    public static boolean logEnable() {
        return LogUtil.xlgEnabled();
    }

    public static synchronized void removeEventListener(CTMonitorEventListener listener) {
        if (sEventListeners == null) {
            return;
        }
        sEventListeners.remove(listener);
    }
}
