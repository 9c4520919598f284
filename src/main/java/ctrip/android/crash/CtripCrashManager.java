/*
 * Static entry point for crash reporting. init stores the app id and builds the CrashEngine from
 * the config and provider, and the calls that use the engine skip it while crashEngine is still
 * null. Other calls go straight to XCrash, CrashUtils or CrashRecordManager, so they do not depend
 * on init. Several methods first ask PatchProxy whether a replacement body is registered through
 * changeQuickRedirect, and they return its result if one is.
 */
package ctrip.android.crash;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.crash.utils.CrashUtils;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppInfoUtil;

import java.util.Map;

import xcrash.XCrash;

public class CtripCrashManager {
    /**
     * Holds an empty string until init or setCrashAppId assigns an id.
     */
    static String appId = "";
    /**
     * Null until init runs, and each use below checks for null first; calling init again replaces
     * the engine.
     */
    static CrashEngine crashEngine;
    private static boolean autoTest = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置页面标识
     * @param pageCode
     */
    public static void setPageCode(String pageCode){
        // When PatchProxy reports isSupported, the patched path has handled the call, so the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{pageCode}, null, changeQuickRedirect, true, 35344,
                new Class[]{String.class}).isSupported) {
            return;
        }
        XCrash.setPageCode(pageCode);
    }

    /**
     * 初始化
     *
     * @param context
     * @param appId
     * @param config
     * @param provider
     */
    public static void init(Context context, String appId, CrashConfig config, CrashInfoProvider provider) {
        if (PatchProxy.proxy(new Object[]{context, appId, config, provider}, null, changeQuickRedirect, true, 35343,
                new Class[]{Context.class, String.class, CrashConfig.class, CrashInfoProvider.class}).isSupported) {
            return;
        }
        // The id is stored before the engine is built, so getCrashAppId already returns the new id
        // while CrashEngine's constructor runs.
        setCrashAppId(appId);
        crashEngine = new CrashEngine(appId, config, provider);
    }

    public static void setOnCustomCrashCallback(CrashEngine.CustomCrashCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 35347,
                new Class[]{CrashEngine.CustomCrashCallback.class}).isSupported) {
            return;
        }
        if (crashEngine != null)
            crashEngine.setOnCustomCrashCallback(callback);
    }

    public static Map<Long, String> getCrashAbnormalIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35351, new Class[0]);
        if (result.isSupported) {
            // Unchecked cast: the patched result is trusted to be the same map type.
            return (Map<Long, String>) result.result;
        }
        return CrashRecordManager.getInstance().getCrashAbnormalIds();
    }

    /**
     * 设置屏蔽上报
     *
     * @param block
     */
    public static void setBlockCrashSender(boolean block) {
        // The boolean goes into the argument array as a Byte of 1 or 0, while the Class array
        // still declares boolean.class.
        if (PatchProxy.proxy(new Object[]{new Byte(block ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35346,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        CrashUtils.setBlockCrashSender(block);
    }

    public static boolean postException(Thread t, Throwable e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t, e}, null, changeQuickRedirect, true, 35345,
                new Class[]{Thread.class, Throwable.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (crashEngine != null)
            return crashEngine.postException(t, e);
        // Reports false when init has not created an engine, so the exception is not handled here.
        return false;
    }

    public static void blockDeviceInfo(boolean block) {
        if (PatchProxy.proxy(new Object[]{new Byte(block ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35350,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        XCrash.setBlockDeviceInfo(block);
    }

    public static void setCrashAppId(String id) {
        appId = id;
    }

    public static String getCrashAppId() {
        return appId;
    }

    /**
     * A plain flag with no patch check, read back only through isDisableClearAppData.
     */
    private static boolean disableClearAppData = false;

    public static void setDisableClearAppData(boolean disable) {
        disableClearAppData = disable;
    }

    public static boolean isDisableClearAppData() {
        return disableClearAppData;
    }

    public static void sendCrashHeartBeat() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35349, new Class[0]).isSupported) {
            return;
        }
        // Heartbeats are sent only from the main process, as AppInfoUtil judges it from the
        // foundation context, and only once an engine exists.
        if (crashEngine != null && AppInfoUtil.isMainProcess(FoundationContextHolder.getContext()))
            crashEngine.sendHeartBeat();
    }

    public static void swipeCrashSenderBlock() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35348, new Class[0]).isSupported) {
            return;
        }
        // The block is set before doBeatSender runs, and it stays set even when no engine exists
        // yet.
        CrashUtils.setBlockCrashSender(true);
        if (crashEngine != null)
            crashEngine.doBeatSender();
    }

    /**
     * A plain static flag with no patch check; setIsAutoTest is its only writer here.
     */
    public static boolean isIsAutoTest() {
        return autoTest;
    }

    public static void setIsAutoTest(boolean autoTest) {
        CtripCrashManager.autoTest = autoTest;
    }
}
