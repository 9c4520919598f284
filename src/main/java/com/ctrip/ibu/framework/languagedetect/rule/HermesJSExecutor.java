/*
 * Runs language-rule JavaScript in one shared Hermes runtime. downloadOrRun makes sure the
 * LanguageRule package is on disk, downloading it if needed, then passes the callback to
 * checkRule. The first check loads crnCommonRule.js into the runtime; callbacks that arrive while
 * that load is running are queued and run once it finishes. After that, each callback's own script
 * is evaluated directly. The registration flags and the queue are shared across threads and
 * changed only inside blocks synchronized on the instance.
 */
package com.ctrip.ibu.framework.languagedetect.rule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.hermeswrapper.HermesResultCallBack;
import ctrip.android.hermeswrapper.HermesWrapper;
import ctrip.android.pkg.PackageDownloadListener;
import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.PackageModel;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.foundation.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 执行语言规则检查脚本的类
 */
public class HermesJSExecutor {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and used both for loading the rule file and for every later
     * check, so functions defined by the rule file stay available to later scripts.
     */
    private final HermesWrapper asyncHermesWrapper;
    private static HermesJSExecutor instance;
    private static final String ruleJS = "crnCommonRule.js";
    private static final String LANGUAGE_RULE = "LanguageRule";
    /**
     * Replaced with a fresh latch each time a download starts, and counted down when that
     * download's callback fires.
     */
    private CountDownLatch lock;
    private boolean isFunctionRegistered = false;//不能多次注册函数
    /**
     * True from the moment one caller claims the registration until the rule script reports back,
     * fails to queue, or is found missing. While it is true, new callbacks wait in
     * pendingCallbacks.
     */
    private boolean isRegistering = false;
    private final List<HermesExecuteCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Set by the download callback; once true, downloadOrRun goes straight to checkRule without
     * checking the disk.
     */
    private boolean downloadJsSuccess;


    private HermesJSExecutor() {

        asyncHermesWrapper = new HermesWrapper();
        asyncHermesWrapper.createHermesRuntime();
    }

    public static final class HOLDER {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when HOLDER is first initialised, which the JVM does once, on the first
         * getInstance call.
         */
        private static final HermesJSExecutor INSTANCE = new HermesJSExecutor();

        private HOLDER() {
        }
    }

    /**
     * Caches HOLDER.INSTANCE in instance on the first call, so every call returns the same
     * executor.
     */
    public static HermesJSExecutor getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15144, new Class[0]);
        if (result.isSupported) {
            return (HermesJSExecutor) result.result;
        }
        if (instance == null) {
            instance = HOLDER.INSTANCE;
        }
        return instance;
    }

    /**
     * Runs the check at once if a download already succeeded or the package work directory and
     * rule file exist. Otherwise it starts a download and runs the check from the download
     * callback. If the download reports an error, this callback is never invoked.
     */
    public void downloadOrRun(HermesExecuteCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 15145,
                new Class[]{HermesExecuteCallback.class}).isSupported) {
            return;
        }
        if (downloadJsSuccess || (PackageUtil.isExistWorkDirForProduct(LANGUAGE_RULE) && getJSFile().exists())) {
            checkRule(callback);
            return;
        }

        try {
            if (lock != null && downloadJsSuccess && lock.await(5, TimeUnit.SECONDS)) {
                return;
            }
        } catch (InterruptedException ignore) {

        }

        // Each call that reaches this point starts its own download with its own latch.
        lock = new CountDownLatch(1);
        PackageManager.downloadNewestPackageWithTimeoutForProduct(LANGUAGE_RULE, true, new PackageDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPackageDownloadCallback(PackageModel packageModel, ctrip.android.pkg.Error error) {
                if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 15153,
                        new Class[]{PackageModel.class, ctrip.android.pkg.Error.class}).isSupported) {
                    return;
                }
                // The latch is released before the outcome is checked, so it opens whether the
                // download succeeded or failed.
                super.onPackageDownloadCallback(packageModel, error);
                lock.countDown();
                if (error == null) {
                    downloadJsSuccess = true;
                    checkRule(callback);
                } else {
                    downloadJsSuccess = false;
                }
            }
        });
    }

    /**
     * Under the lock, the first non-null caller that finds nothing registered claims registration,
     * and later callers during that window are queued and return. A null callback claims nothing:
     * it returns here when nothing is registered, and is ignored by directExecuteRuleCheck
     * otherwise.
     */
    private void checkRule(HermesExecuteCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 15146,
                new Class[]{HermesExecuteCallback.class}).isSupported) {
            return;
        }
        synchronized (this) {
            if (!isFunctionRegistered && callback != null) {
                if (isRegistering) {
                    pendingCallbacks.add(callback);
                    return;
                }
                isRegistering = true;
            }
        }
        if (isFunctionRegistered) {
            directExecuteRuleCheck(callback);
        } else {
            if (callback == null){
                return;
            }
            registerAndExecuteRuleCheck(callback);
        }
    }

    /**
     * The rule file is crnCommonRule.js inside the hybrid module directory resolved for the
     * LanguageRule product.
     */
    private File getJSFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15147, new Class[0]);
        if (result.isSupported) {
            return (File) result.result;
        }
        String rnZipPath = PackageUtil.getHybridModuleDirectoryPath(LANGUAGE_RULE);
        return new File(rnZipPath, ruleJS);
    }

    /**
     * Loads the whole rule file into the runtime and, once it reports back, runs the claiming
     * callback first and then the queued ones in arrival order.
     */
    private void registerAndExecuteRuleCheck(HermesExecuteCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 15149,
                new Class[]{HermesExecuteCallback.class}).isSupported) {
            return;
        }
        final File jsFile = getJSFile();
        // If the file is missing or empty, registration is released so a later call can try again,
        // and queued callbacks are dropped without ever receiving onFinish.
        if (!jsFile.exists() || jsFile.length() == 0) {
            synchronized (this) {
                isRegistering = false;
                pendingCallbacks.clear();
            }
            return;
        }
        String scriptCommon = FileUtil.file2String(jsFile);
        // The rule file's result type is not inspected: any reply, including an Exception type,
        // marks the functions as registered.
        boolean queued = asyncHermesWrapper.evaluateJSScript(scriptCommon, new HermesResultCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish(String type, String value) {
                if (PatchProxy.proxy(new Object[]{type, value}, this, changeQuickRedirect, false, 15154,
                        new Class[]{String.class, String.class}).isSupported) {
                    return;
                }
                String.format("type = %s, value = %s", type, value);
                List<HermesExecuteCallback> waiting;
                // The queue is copied and cleared under the lock, but the scripts run after it is
                // released, so other callers are not blocked during evaluation.
                synchronized (HermesJSExecutor.this) {
                    isFunctionRegistered = true;
                    isRegistering = false;
                    waiting = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                }
                directExecuteRuleCheck(callback);
                for (HermesExecuteCallback pending : waiting) {
                    directExecuteRuleCheck(pending);
                }
            }
        });
        // If the runtime refuses to queue the rule script, the same release-and-drop happens as
        // for a missing file.
        if (!queued) {
            synchronized (this) {
                isRegistering = false;
                pendingCallbacks.clear();
            }
        }
    }


    /**
     * Evaluates one callback's script in the shared runtime. A null callback is ignored.
     */
    private void directExecuteRuleCheck(HermesExecuteCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 15148,
                new Class[]{HermesExecuteCallback.class}).isSupported) {
            return;
        }

        if (callback == null) {
            return;
        }

        // The script is built only now, at execution time, so it reflects whatever the callback
        // produces at that moment.
        String script = callback.createScript();
        asyncHermesWrapper.evaluateJSScript(script, (type, value) -> {
            if (PatchProxy.proxy(new Object[]{callback, script, type, value}, null, changeQuickRedirect, true, 15150,
                    new Class[]{HermesExecuteCallback.class, String.class, String.class, String.class}).isSupported) {
                return;
            }
            // The script is passed back along with the result, so the receiver can log which
            // script produced it.
            callback.onFinish(type, value, script);
        });
    }
}
