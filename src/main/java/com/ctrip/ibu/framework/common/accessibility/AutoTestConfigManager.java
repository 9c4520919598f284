/*
 * Loads a JSON test configuration from the app asset "extend_params.txt" when ContextHolder
 * reports an auto-test run, keeps it in a static field, and applies its settings once: it can lock
 * package downloads, turn off image inspection, push AB overrides, store the FWS environment,
 * store SOTP and SSL-pinning switches, inject a mock login and enable UBT debugging. Intent extras
 * passed to handTestArgs are copied into the "CTEST" key-value store. The query methods (toast
 * hiding, debug-function hiding, DMA, AB lookup) combine the cached config with those stored
 * values. Until readAutoTestConfig has run successfully, the config-based answers fall back to the
 * stored values or to false.
 */
package com.ctrip.ibu.framework.common.accessibility;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ubt.mobile.UBTQRDebug;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.env.Package;
import ctrip.android.bus.Bus;
import ctrip.android.pkg.PackageManager;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so the parsed config is shared by every caller in the process.
 */
public class AutoTestConfigManager {
    /**
     * Passed into every PatchProxy.proxy call below; when the proxy reports isSupported, the
     * method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once when the class is initialized.
     */
    private static boolean isMCDReleasePackage = Package.isMCDReleasePackage();

    private static HashMap<String, String> abTestMap;
    /**
     * Null until readAutoTestConfig parses the asset; it stays null when the run is not auto-test
     * or the read or parse throws before assignment. If a later step throws, the object stays set
     * while the remaining steps are skipped.
     */
    private static JSONObject autoTestConfigObject;
    private static final String tag = "AutoTest";

    @ProguardKeep
    private static String fwsInitEnv = "";

    private static volatile List<BootData> bootDataList;

    /**
     * Only acts when ubtMode.debugMode is true, turning on UBT flipper debug processing with both
     * flags set; a missing config or section leaves UBT unchanged.
     */
    private static void setUBTDebugMode(JSONObject configObject) {
        if (PatchProxy.proxy(new Object[]{configObject}, null, changeQuickRedirect, true, 12670, new Class[]{JSONObject.class}).isSupported) {
            return;
        }
        if (configObject == null) return;
        JSONObject debugmode = configObject.optJSONObject("ubtMode");
        if (debugmode == null) return;
        if (debugmode.optBoolean("debugMode", false)) {
            Map<String, Object> ubtDebugInfo = UBTQRDebug.getInstance().processUBTFlipperDebug(true, true);
            String debugInfo = "debug mode is true, info:" + (ubtDebugInfo == null ? "" : JSON.toJSONString(ubtDebugInfo));
        }
    }


    public static void closePrivacyMode(JSONObject configObject) {
        if (PatchProxy.proxy(new Object[]{configObject}, null, changeQuickRedirect, true, 12669, new Class[]{JSONObject.class}).isSupported) {
            return;
        }
        if (configObject == null) return;
        JSONObject useSOTP = configObject.optJSONObject("privacyMode");
        if (useSOTP == null) return;
        boolean disable = useSOTP.optBoolean("disable", false);
    }

    /**
     * Follows AutoTestConfig.rnModules.all.locked, and a true value stops package downloading. It
     * reads autoTestConfigObject without a null check, so it must run only after that field has
     * been assigned, as readAutoTestConfig does.
     */
    private static void hanldleRNConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12662, new Class[0]).isSupported) {
            return;
        }
        JSONObject allConfig = autoTestConfigObject.optJSONObject("AutoTestConfig");
        if (allConfig == null) return;
        JSONObject rnModulesConfig = allConfig.optJSONObject("rnModules");
        if (rnModulesConfig == null) return;
        JSONObject rnAllModulesConfig = rnModulesConfig.optJSONObject("all");
        if (rnAllModulesConfig == null) return;
        boolean locked = rnAllModulesConfig.optBoolean("locked", false);
        if (locked) {
            PackageManager.stopDownloadPackage(true);
        }
    }

    /**
     * Gate for reading the config and for the auto-test branches of the toast and debug checks; it
     * delegates to ContextHolder.isMCDAutoTest.
     */
    public static boolean onlyAutoTestConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12659, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isMCDAutoTest = ContextHolder.isMCDAutoTest();
        return isMCDAutoTest;
    }

    /**
     * Wraps the overrides under "abMap" for the same "debug"/"getABTestResult" CMPC action that
     * getABTestResultForAutoTest queries with a "code" key.
     */
    private static void putABMap(Map<String, String> abMap) {
        if (PatchProxy.proxy(new Object[]{abMap}, null, changeQuickRedirect, true, 12664, new Class[]{Map.class}).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("abMap", abMap);
        CMPC.call("debug", "getABTestResult", map);
    }

    /**
     * Returns null outside the test environment and auto-test runs; otherwise it returns whatever
     * the CMPC action yields, cast to String.
     */
    public static String getABTestResultForAutoTest(String ab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ab}, null, changeQuickRedirect, true, 12665, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (Env.isTestEnv() || onlyAutoTestConfig()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", ab);
            return (String) CMPC.call("debug", "getABTestResult", map);
        }
        return null;
    }

    /**
     * A missing section or missing "enable" counts as enabled. For example, useSOTP
     * {"enable":false} with no useSSLPin stores the string "true" for disable_sotp_over_http and
     * the boolean false for disable_ssl_pinning.
     */
    public static void disableSOTPAndSSLPin(final JSONObject configObject) {
        if (PatchProxy.proxy(new Object[]{configObject}, null, changeQuickRedirect, true, 12668, new Class[]{JSONObject.class}).isSupported) {
            return;
        }
        if (configObject == null) return;
        JSONObject useSOTP = configObject.optJSONObject("useSOTP");
        boolean enable = useSOTP != null ? useSOTP.optBoolean("enable", true) : true;
        // Concatenating with "" stores the negated flag as the text "true" or "false", unlike the
        // boolean stored for SSL pinning.
        CTKVStorage.getInstance().setString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", !enable + "");
        JSONObject useSSLPin = configObject.optJSONObject("useSSLPin");
        boolean enableSSLPin = useSSLPin != null ? useSSLPin.optBoolean("enable", true) : true;
        CTKVStorage.getInstance().setBoolean("SSLPinKVConfig", "disable_ssl_pinning", !enableSSLPin);
    }

    private static void configAutoTest() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12661, new Class[0]).isSupported) {
            return;
        }
        // Mode 0 is a private preferences file, and apply writes asynchronously.
        SharedPreferences preference = FoundationContextHolder.getApplication().getSharedPreferences("ConfigSetting", 0);
        preference.edit().putBoolean("imageInspect", false).apply();
    }

    /**
     * Forwards the LoginInfo object as a JSON string to the "login/updateLoginInfoByMock" bus
     * action with no context; a missing config or section does nothing.
     */
    private static void handleLoginInfo() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12671, new Class[0]).isSupported) {
            return;
        }
        LogUtil.i("AutoTest", "handleLoginInfo>" + autoTestConfigObject);
        if (autoTestConfigObject == null) return;
        JSONObject loginInfo = autoTestConfigObject.optJSONObject("LoginInfo");
        if (loginInfo == null) return;
        Bus.callData(null, "login/updateLoginInfoByMock", loginInfo.toString());
        LogUtil.i("AutoTest", "loginInfo>" + loginInfo);
    }

    /**
     * Steps run in a fixed order inside one try block, so any exception skips every later step.
     * The RN lock and image-inspect setting come before the abTest parsing, so they still apply
     * when an abTest entry is malformed.
     */
    public static void readAutoTestConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12660, new Class[0]).isSupported) {
            return;
        }
        if (onlyAutoTestConfig()) {
            try {
                InputStream in = FoundationContextHolder.getApplication().getAssets().open("extend_params.txt");
                // Copies the stream in chunks of up to 1024 bytes until read returns -1.
                int length = 1024;
                byte[] buffer = new byte[length];
                ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream();
                int read;
                while ((read = in.read(buffer)) != -1) {
                    stringBuffer.write(buffer, 0, read);
                }
                in.close();
                stringBuffer.close();

                // Decoded with the platform default charset. Invalid JSON throws here and leaves
                // the previous field value in place.
                autoTestConfigObject = new JSONObject(new String(stringBuffer.toByteArray()));
                hanldleRNConfig();
                configAutoTest();
                JSONArray abTestConfigObject = autoTestConfigObject.optJSONArray("abTest");
                if (abTestConfigObject != null) {
                    Map<String, String> abMap = new HashMap<>();
                    // An entry without "key" or "value" throws and aborts the rest of the setup.
                    // With duplicate keys the later entry wins:
                    // [{"key":"A","value":"B"},{"key":"A","value":"C"}] gives A=C.
                    for (int i = 0; i < abTestConfigObject.length(); i++) {
                        JSONObject configObject = abTestConfigObject.getJSONObject(i);
                        abMap.put(configObject.getString("key"), configObject.getString("value"));
                    }
                    putABMap(abMap);
                }

                JSONObject fwsInitConfig = autoTestConfigObject.optJSONObject("FWSInitConfig");
                if (fwsInitConfig != null) {

                    String fwsEnvTemp = fwsInitConfig.optString("fwsInitEnv", "");
                    // The value is stored even when it is empty, overwriting any earlier
                    // keyctPaySubEnv, while fwsInitEnv changes only for a non-empty value.
                    SesistentFactory.obtain(ContextHolder.sContext, "ctrip.store.main").putString("keyctPaySubEnv", fwsEnvTemp);
                    if (!TextUtils.isEmpty(fwsEnvTemp)) {
                        fwsInitEnv = fwsEnvTemp;
                    }
                }
                disableSOTPAndSSLPin(autoTestConfigObject);
                closePrivacyMode(autoTestConfigObject);
                handleLoginInfo();
                setUBTDebugMode(autoTestConfigObject);
            } catch (Exception e) {
                LogUtil.i("CTestEnvInfo", "get extend_params:" + Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the "hideDebug" extra where doNotShowDebugFunc reads it, where "1" hides debug
     * functions; failures are ignored.
     */
    private static void handleDebugIcon(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 12672, new Class[]{Intent.class}).isSupported) {
            return;
        }
        if (!intent.hasExtra("hideDebug")) return;
        try {
            String hideDebug = intent.getStringExtra("hideDebug");
            CTKVStorage.getInstance().setString("CTEST", "hideDebug", hideDebug, -1, false, true);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the "ctripMockKey" extra in the same CTEST store; failures are ignored.
     */
    private static void handCtripMockKey(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 12673, new Class[]{Intent.class}).isSupported) {
            return;
        }
        if (!intent.hasExtra("ctripMockKey")) return;
        try {
            String ctripMockKey = intent.getStringExtra("ctripMockKey");
            CTKVStorage.getInstance().setString("CTEST", "ctripMockKey", ctripMockKey, -1, false, true);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other methods, it has no PatchProxy check. It does nothing in an MCD release
     * package or for a null intent.
     */
    public static void handTestArgs(Intent intent) {
        if (Package.isMCDReleasePackage()) {
            return;
        }
        if (intent == null) {
            return;
        }

        handleDebugIcon(intent);
        //CtripMock Key
        handCtripMockKey(intent);
    }

    /**
     * The message is not inspected. The result is true only in an auto-test run when either
     * hideToast.enable is true in the config or the CTEST "hideToast" value is "1".
     */
    public static boolean doNotShowToast(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 12666, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (onlyAutoTestConfig()) {
            if (autoTestConfigObject != null) {
                JSONObject allObject = autoTestConfigObject.optJSONObject("hideToast");
                if ((allObject != null) && allObject.optBoolean("enable", false)) {
                    return true;
                }
            }
            String hideToast = CTKVStorage.getInstance().getString("CTEST", "hideToast", "");
            if ("1".equals(hideToast)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The auto-test branch can only return true. If neither of its checks hides, the method falls
     * through to the test-environment branch, which can still hide.
     */
    public static boolean doNotShowDebugFunc(@Nullable final Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12667, new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (onlyAutoTestConfig()) {
            if (autoTestConfigObject != null) {
                JSONObject allObject = autoTestConfigObject.optJSONObject("debugFunc");
                if ((allObject != null) && allObject.optBoolean("disable", false)) {
                    return true;
                }
            }
            String hideToast = CTKVStorage.getInstance().getString("CTEST", "hideDebug", "");
            if ("1".equals(hideToast)) {
                return true;
            }
        }
        // The stored "1" takes precedence over the config in this branch.
        if (Env.isTestEnv()) {
            String hideToast = CTKVStorage.getInstance().getString("CTEST", "hideDebug", "");
            if ("1".equals(hideToast)) {
                return true;
            }
            // With no parsed config, a test environment returns false. With one, an explicit
            // debugFunc section decides alone. Without that section, an RN activity gives true,
            // the home activity gives false, and a null activity gives false.
            if (autoTestConfigObject != null) {
                JSONObject allObject = autoTestConfigObject.optJSONObject("debugFunc");
                // Without an explicit setting, hide on RN pages and on every page except the home page
                return allObject != null ? allObject.optBoolean("disable", false) :
                        (activity == null ? false :
                                (activity instanceof CRNBaseActivity || activity instanceof CRNBaseActivityV2) ||
                                        !activity.getClass().getCanonicalName().equals("ctrip.android.publicproduct.home.view.CtripHomeActivity"));
            }
        }
        return false;
    }


    /**
     * True once the config has been parsed, even if later setup steps failed, and never in an MCD
     * release package.
     */
    public static boolean isAutoTestConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12658, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !Package.isMCDReleasePackage() && autoTestConfigObject != null;
    }


    /**
     * Reads AutoTestConfig.closeDMA and defaults to false when the config or section is missing.
     */
    public static boolean closeDMAConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12663, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (autoTestConfigObject == null) return false;
        JSONObject allConfig = autoTestConfigObject.optJSONObject("AutoTestConfig");
        if (allConfig == null) return false;
        return allConfig.optBoolean("closeDMA", false);
    }

    @ProguardKeep
    public static String getFwsInitEnv() {
        return fwsInitEnv;
    }

    /**
     * Its private constructor means only the enclosing class can create instances. It holds a boot
     * step's name, cost and phase as strings, plus whether the step ran on the main thread.
     */
    public static class BootData {
        String name;
        String cost;
        boolean isMainThread;
        String phase;

        private BootData() {
        }
    }

}
