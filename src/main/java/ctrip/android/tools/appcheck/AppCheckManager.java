/*
 * Runs a check script in a JavaScriptCore context when remote configuration turns it on.
 * doAppCheck reads the "AppCheckConfig" category in the main process only and, when "disableCheck"
 * is false, posts check() to the UI thread. check loads and decodes the script from the
 * common_dynamic_script hybrid package, logs it, and passes non-empty text to runJS. runJS creates
 * one context lazily, keeps it in jsContext and reuses it for later runs.
 */
package ctrip.android.tools.appcheck;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.fx.jsc.JSCoreExecutor;
import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public class AppCheckManager{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A value of -1 means no context has been created yet; getJsContext treats any value of zero
     * or below as missing.
     */
    private long jsContext = -1;
    /**
     * Starts true and is overwritten only by doAppCheck from config.
     */
    private boolean checkDisabled = true;

    public static AppCheckManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 51242, new Class[0]);
        if (result.isSupported) {
            return (AppCheckManager) result.result;
        }
        // The instance is built when InstanceHolder is first initialized, which the JVM does once
        // and thread-safely.
        return InstanceHolder.instance;
    }

    private long getJsContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51243, new Class[0]);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Creates a context only when none is stored, and saves it so later calls reuse the same
        // one.
        if ((jsContext <= 0)) {
            jsContext = JSCoreExecutor.createJSCContext();
        }
        return jsContext;
    }

    private void executeJsInContext(long jsContext, String js) {
        if (PatchProxy.proxy(new Object[]{new Long(jsContext), js},
                this, changeQuickRedirect, false, 51244, new Class[]{
                    long.class, String.class }).isSupported) {
            return;
        }
        // Handles 0 and -1 mean there is no usable context; these, or an empty or null script, are
        // logged as errors instead of executed.
        if (jsContext != 0 && jsContext != -1 && !TextUtils.isEmpty(js)) {
            JSCoreExecutor.execJsWithContext(jsContext, js);
        } else {
            LogUtil.e("AppCheckManager",
                    "runJS break. jsContext:" + jsContext + "; js:" + js);
        }
    }

    // Reads the encoded check script from the hybrid package and decodes it.
    private String loadCheckJs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51248, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays empty whenever any step fails, which check() treats as nothing to run.
        String res = "";
        try {
            PackageInstallManager.installPackageForProduct("common_dynamic_script");
            String dir = PackageUtil.getHybridModuleDirectoryPath("common_dynamic_script");
            String filePath = dir + "dynamic.so";
            if (!TextUtils.isEmpty(filePath)) {
                byte[] fileBytes = FileUtil.readBinaryFromFile(filePath);
                if (fileBytes != null) {
                    byte[] str_byte = EncodeUtil.Decode(fileBytes);
                    if (str_byte != null) {
                        res = new String(str_byte, "utf-8");
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("AppCheckManager", "getCheckJs Exception.");
            e.printStackTrace();
        }
        return res;
    }

    public void check() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51247, new Class[0]).isSupported) {
            return;
        }
        String checkJs = loadCheckJs();
        LogUtil.d("AppCheckManager", "check js is:" + checkJs);
        Map<String,Object> data = new HashMap<>();
        data.put("js", checkJs);
        // The script text goes to the trace log before the emptiness check, so even an empty load
        // is recorded.
        UBTLogUtil.logDevTrace("o_dynamic_app_check", data);
        if (!TextUtils.isEmpty(checkJs)) {
            runJS(checkJs);
        }
    }

    public void doAppCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 51249, new Class[0]).isSupported) {
            return;
        }
        // Another process, a missing config category or null JSON skips the check and leaves
        // checkDisabled unchanged.
        if (AppInfoUtil.isMainProcess(FoundationContextHolder.getContext())) {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("AppCheckConfig");
            if (configModel != null && configModel.configJSON() != null) {
                // The default of true keeps the check off when the config has no "disableCheck"
                // key.
                checkDisabled = configModel.configJSON().optBoolean("disableCheck", true);
                LogUtil.d("AppCheckManager", "App CheckConfig Status:" + checkDisabled);
                if (!checkDisabled) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                                    false, 51250, new Class[0]).isSupported) {
                                return;
                            }
                            check();
                        }
                    });
                }
            }
        }
    }

    public void runJS(final String jsString) {
        if (PatchProxy.proxy(new Object[]{jsString}, this,
                changeQuickRedirect, false, 51246, new Class[]{String.class}).isSupported) {
            return;
        }
        try {
            // The return value is ignored; the call is made to fill the jsContext field, which the
            // next line reads.
            getJsContext();
            executeJsInContext(jsContext, jsString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseJSCoreContext(long jsContext) {
        if (PatchProxy.proxy(new Object[]{new Long(jsContext)}, this,
                changeQuickRedirect, false, 51245, new Class[]{long.class}).isSupported) {
            return;
        }
        JSCoreExecutor.releaseJSC(jsContext);
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static AppCheckManager instance = new AppCheckManager();
    }
}
