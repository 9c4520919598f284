/*
 * Routes failures from React Native instances into counters, fragment error handling, debug
 * red-box dialogs and a metric and exception report. Fatal and soft JS errors, native-module
 * exceptions and tagged log lines each take their own path, but most end in logRNErrorMessage and
 * then logError. The shared listener and the native handler raise per-instance counters
 * (countJSFatalError, countNativeFatalError), and logError reads them to stop reporting once
 * either passes three. A static per-product count, filled by increaseJSError, lets
 * cleanWorkDirWhenJSErrorBoom delete a product's work directory. A bounded list of recent fatal
 * log lines is filled by handleFBLogError and attached to fatal reports.
 */
package ctrip.android.reactnative.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.devsupport.JSException;
import com.facebook.react.devsupport.StackTraceHelper;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.CRNConfig;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.preloadv2.CRNBaseFragmentV2;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.android.reactnative.tools.CRNDebugTool;
import ctrip.android.reactnative.utils.CRNContainerUtil;
import ctrip.android.reactnative.utils.CRNLogUtil;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.crn.error.CRNErrorReportListener;
import ctrip.crn.instance.JSExecutorType;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CRNErrorHandler {
    /**
     * Upper bound on entries kept in sCRNLogErrorSaver; putFatalErrorLog removes one entry before
     * adding when the list is at this size.
     */
    private static final int MAX_LOG_SIZE = 6;
    private static final String kNativeErrorMsg = "NativeErrorMsg";
    /**
     * Error count per product name. increaseJSError writes it under the class lock, while
     * cleanWorkDirWhenJSErrorBoom reads it without locking, which the concurrent map allows.
     */
    private static Map<String, Integer> productErrorCache = new ConcurrentHashMap<String, Integer>();
    /**
     * Formatted fatal log lines; only the synchronized putFatalErrorLog and getFatalErrorLog touch
     * it.
     */
    private static ArrayList<String> sCRNLogErrorSaver = new ArrayList<>(MAX_LOG_SIZE);
    /**
     * One listener instance is handed to every caller of getErrorReportListener, so the
     * duplicate-tracking fields below are shared by all React instances and are not synchronized.
     */
    private static CRNErrorReportListener errorReportListener = new CRNErrorReportListener() {
        // Message and instance ID of the last fatal error passed on, used to drop an immediate
        // repeat.
        private String mErrorMessage = null;
        private String mInstanceID = null;

        @Override
        public void reportFatalException(ReactInstanceManager reactInstanceManager, String errorMessage, JavascriptException exception, int exceptionId) {
            // A repeat is dropped only when both the message and the instance ID match the
            // previous report. Example: instance "A" reports "x" twice in a row, so the second is
            // ignored; if instance "B" reports "x" in between, all three go through. With a null
            // manager or info, nothing is suppressed.
            if (!TextUtils.isEmpty(mErrorMessage) && reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null && mErrorMessage.equals(errorMessage)) {
                if (mInstanceID != null && mInstanceID.equals(reactInstanceManager.getCRNInstanceInfo().instanceID)) {
                    return;
                }
            }
            // The ID changes only when instance info exists, so a report without info keeps the
            // previous ID while the message is replaced.
            if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null) {
                mInstanceID = reactInstanceManager.getCRNInstanceInfo().instanceID;
            }
            mErrorMessage = errorMessage;
            // A fatal report carries the exception but no JS stack, so the product name can only
            // come from instance info.
            handleReportError(reactInstanceManager, errorMessage, null, exception, false);
            if (reactInstanceManager != null && reactInstanceManager.getCurrentActivity() != null) {
                // Reloading after a fatal error happens only on the Hermes engine; other engines
                // stop after the report and counters.
                boolean isHermesJSEngineAndFatalErr = reactInstanceManager.getCRNInstanceInfo() != null && reactInstanceManager.getCRNInstanceInfo().jsExecutorType == JSExecutorType.HERMES;
                if (isHermesJSEngineAndFatalErr) {
                    Activity currentActivity = reactInstanceManager.getCurrentActivity();
                    // For the two base activity types, the fragment they return is used directly
                    // without a null check; any other activity is probed for both fragment kinds,
                    // and each one found is reloaded.
                    if (currentActivity instanceof CRNBaseActivity) {
                        CRNBaseFragment fragment = ((CRNBaseActivity) currentActivity).getCRNBaseFragment();
                        fragment.reloadReactInstanceWhenError(errorMessage, "native-fatal-error", false);
                    } else if (currentActivity instanceof CRNBaseActivityV2) {
                        CRNBaseFragmentV2 fragmentV2 = ((CRNBaseActivityV2) currentActivity).getCRNBaseFragment();
                        fragmentV2.reloadReactInstanceWhenError();
                    } else {
                        CRNBaseFragment fragment = CRNBaseFragment.getCRNBaseFragment(currentActivity);
                        if (fragment != null) {
                            fragment.reloadReactInstanceWhenError(errorMessage, "native-fatal-error", false);
                        }
                        CRNBaseFragmentV2 fragmentV2 = CRNBaseFragmentV2.getCRNBaseFragment(currentActivity);
                        if (fragmentV2 != null) {
                            fragmentV2.reloadReactInstanceWhenError();
                        }
                    }
                }
            }
        }

        @Override
        public void reportSoftException(ReactInstanceManager reactInstanceManager, String errorMessage, ReadableArray stack, int exceptionId) {
            // Soft errors bring a JS stack and no exception, and are counted nowhere except in the
            // report itself.
            handleReportError(reactInstanceManager, errorMessage, stack, null, true);
        }

        @Override
        public void updateExceptionMessage(ReactInstanceManager reactInstanceManager, String message, ReadableArray details, int exceptionId) {
            // Message updates are written to logcat only, with details serialized by fastjson; no
            // counters or reports change.
            Log.e("UpdateException", message + ":" + (details == null ? "" : JSON.toJSONString(details)));
        }

        // Sorts an error into one of three branches: special fatal, counted fatal JS, or soft. It
        // also updates the instance and product counters that logError and
        // cleanWorkDirWhenJSErrorBoom later read.
        private void handleReportError(ReactInstanceManager reactInstanceManager, String errorMessage, ReadableArray jsCallStack, JavascriptException exception, boolean softError) {
            boolean fatalError = false;
            //记录错误信息
            String productName = null;
            if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null) {
                productName = reactInstanceManager.getCRNInstanceInfo().inUseProductName;
            }
            ArrayList<Object> list = ReactNativeJson.toArrayList(jsCallStack);

            // Logging and product-name lookup happen only in production MCD packages or with xlg
            // logging on. Elsewhere fatalError stays false, so only the counter branch below runs.
            if (CRNErrorHandler.isProductEnv() || LogUtil.xlgEnabled()) {
                if (TextUtils.isEmpty(productName))
                    productName = productNameFromCRNJSCallStack(jsCallStack);
                if (softError) {
                    logRNErrorMessage(reactInstanceManager, errorMessage, list, exception, "o_crn_soft_error", productName, false);
                } else {
                    // Messages holding either of these two code strings are not logged here. They
                    // are sent to the fatal branch instead, which logs them itself only when no
                    // fragment takes them.
                    if (!errorMessage.contains("-5003(-2007)") && !errorMessage.contains("-5006(-2007)")) {
                        logRNErrorMessage(reactInstanceManager, errorMessage, list, exception, "js-fatal-error", productName, false);
                    } else {
                        fatalError = true;
                    }
                }
            }

            if (fatalError) {
                // This branch raises both instance counters, so each such error moves the instance
                // one step closer to logError's cutoff of more than three.
                CRNInstanceManager.deleteBusinessWorkDirWhenFatalError(errorMessage, productName, reactInstanceManager);
                if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null) {
                    reactInstanceManager.getCRNInstanceInfo().countJSFatalError++;
                    reactInstanceManager.getCRNInstanceInfo().countNativeFatalError++;
                }
                // When the manager has an activity, that activity's fragment handles the error.
                // Otherwise the app's current activity is used only if its fragment owns this same
                // manager; failing that, the error is just logged.
                if (reactInstanceManager != null && reactInstanceManager.getCurrentActivity() != null) {
                    CRNBaseFragment fragment = CRNBaseFragment.getCRNBaseFragment(reactInstanceManager.getCurrentActivity());
                    if (fragment != null) {
                        fragment.invokeError(errorMessage, "js-fatal-error", true, true);
                    }
                } else {
                    CRNBaseFragment fragment = CRNBaseFragment.getCRNBaseFragment(CRNConfig.getContextConfig().getCurrentActivity());
                    if (fragment != null && fragment.getReactInstanceManager() == reactInstanceManager) {
                        fragment.invokeError(errorMessage, "js-fatal-error", true, true);
                    } else {
                        logRNErrorMessage(reactInstanceManager, errorMessage, list, null, "js-fatal-error", productName, false);
                    }
                }
            } else {
                //非致命异常
                if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null) {
                    // Soft errors leave all counters unchanged; only fatal JS errors raise
                    // countJSFatalError.
                    if (!softError) {
                        reactInstanceManager.getCRNInstanceInfo().countJSFatalError++;
                        // When deleteDirWhenError returns true, the instance's UI listener, if
                        // set, is told with code "-510".
                        if (CRNInstanceManager.deleteDirWhenError(errorMessage, productName, reactInstanceManager)) {
                            if (reactInstanceManager.getCRNInstanceInfo().uiWrongReportListener != null) {
                                reactInstanceManager.getCRNInstanceInfo().uiWrongReportListener.onUIWrongReport(reactInstanceManager, errorMessage, "-510");
                            }
                        }
                        // Only the first fatal JS error of an instance raises the product count.
                        // Example: three fatal errors in one instance add 1, while one error in
                        // each of two instances adds 2.
                        if (reactInstanceManager.getCRNInstanceInfo().countJSFatalError == 1) {
                            CRNErrorHandler.increaseJSError(productName);
                        }
                    }
                }
            }
            // With xlg logging on, every error, soft or fatal, also opens the red-box dialog with
            // the converted JS stack.
            if (LogUtil.xlgEnabled()) {
                CRNDebugTool.showRedBoxDialog(new RuntimeException(errorMessage), StackTraceHelper.convertJsStackTrace(jsCallStack), true);
            }
        }
    };

    public static CRNErrorReportListener getErrorReportListener() {
        return errorReportListener;
    }

    /**
     * Each call creates a new handler with its own manager reference, so attach and detach affect
     * only that handler.
     */
    public static JSExceptionHandler getNativeExceptionHandler() {
        JSExceptionHandler exceptionHandler = new CRNNativeModuleCallExceptionHandler();
        return exceptionHandler;
    }

    public static class CRNNativeModuleCallExceptionHandler implements JSExceptionHandler {
        /**
         * The soft reference does not keep the manager alive; once it is cleared, handleException
         * does nothing.
         */
        private SoftReference<ReactInstanceManager> mReactManagerRef;

        private CRNNativeModuleCallExceptionHandler() {
        }

        @Override
        public void attachReactInstanceManager(ReactInstanceManager instanceManager) {
            // The first live attachment wins. Example: attach(A) then attach(B) keeps A until A is
            // collected or detach is called.
            if (mReactManagerRef == null || mReactManagerRef.get() == null) {
                mReactManagerRef = new SoftReference<ReactInstanceManager>(instanceManager);
            }
        }

        @Override
        public void detachReactInstanceManager(ReactInstanceManager instanceManager) {
            // The argument is ignored; whatever manager is attached gets released.
            if (mReactManagerRef != null) {
                mReactManagerRef.clear();
                mReactManagerRef = null;
            }
        }

        @Override
        public void handleException(Exception e) {
            try {
                ReactInstanceManager reactInstanceManager = null;
                if (mReactManagerRef != null)
                    reactInstanceManager = mReactManagerRef.get();
                // Nothing happens for a null exception or when no manager is attached.
                if (e != null && reactInstanceManager != null) {
                    if (reactInstanceManager.getCRNInstanceInfo() != null) {
                        // Unlike the JS path, every native exception raises the product count, so
                        // two in one instance already reach the deletion threshold in
                        // cleanWorkDirWhenJSErrorBoom.
                        reactInstanceManager.getCRNInstanceInfo().countNativeFatalError++;
                        CRNErrorHandler.increaseJSError(reactInstanceManager.getCRNInstanceInfo().inUseProductName);
                    }
                    if (reactInstanceManager.getCurrentActivity() != null) {
                        Activity currentActivity = reactInstanceManager.getCurrentActivity();
                        // Text is the exception string, then each stack frame after a blank line,
                        // then the JS stack for JSException.
                        StringBuilder stackTrace = new StringBuilder();
                        stackTrace.append(e.toString());
                        for (StackTraceElement element : e.getStackTrace()) {
                            stackTrace.append("\n\n");
                            stackTrace.append(element.toString());
                        }
                        if (e instanceof JSException) {
                            stackTrace.append("\n\n");
                            stackTrace.append(((JSException) e).getStack());
                        }
                        // Only the V1 fragment's invokeError takes the Hermes flag; the V2 method
                        // has no such argument.
                        boolean isHermesJSEngineAndFatalErr = reactInstanceManager.getCRNInstanceInfo() != null && reactInstanceManager.getCRNInstanceInfo().jsExecutorType == JSExecutorType.HERMES;
                        // In a CRN container activity, the activity class picks the fragment, and
                        // a container of neither base class gets no error call. Other activities
                        // are probed for both fragment kinds.
                        if (CRNContainerUtil.isCRNActivityContainer(currentActivity)) {
                            if (currentActivity instanceof CRNBaseActivity) {
                                CRNBaseFragment fragment = ((CRNBaseActivity) currentActivity).getCRNBaseFragment();
                                fragment.invokeError(stackTrace.toString(), "native-fatal-error", true, isHermesJSEngineAndFatalErr);
                            } else if (currentActivity instanceof CRNBaseActivityV2) {
                                CRNBaseFragmentV2 fragmentV2 = ((CRNBaseActivityV2) currentActivity).getCRNBaseFragment();
                                fragmentV2.invokeError(stackTrace.toString(), "native-fatal-error", true);
                            }
                        } else {
                            CRNBaseFragment fragment = CRNBaseFragment.getCRNBaseFragment(currentActivity);
                            if (fragment != null) {
                                fragment.invokeError(stackTrace.toString(), "native-fatal-error", true, isHermesJSEngineAndFatalErr);
                            }
                            CRNBaseFragmentV2 fragmentV2 = CRNBaseFragmentV2.getCRNBaseFragment(currentActivity);
                            if (fragmentV2 != null) {
                                fragmentV2.invokeError(stackTrace.toString(), "native-fatal-error", true);
                            }
                        }
                    }
                    // The red box is shown in any package that is not an MCD release, or when
                    // either log flag is on.
                    if (!ctrip.android.basebusiness.env.Package.isMCDReleasePackage() || LogUtil.xlgEnabled() || LogUtil.toastLgEnable()) {
                        CRNDebugTool.showRedBoxDialog(e);
                    }
                }
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Turns tagged log lines into error reports. CRN_FATAL_ERROR (type 1) and CRN_JS_ERROR_DETAIL
     * (type 2) match case-insensitively, and any other tag is ignored. Only type 1 lines are
     * stored in the recent-fatal list, as the raw message without a title.
     */
    public static void handleFBLogError(String logTag, String errorMessage) {
        if (TextUtils.isEmpty(logTag) || TextUtils.isEmpty(errorMessage)) {
            return;
        }
        int errorType = 0;
        if ("CRN_FATAL_ERROR".equalsIgnoreCase(logTag)) {
            errorType = 1;
            //保存最后的错误信息
            CRNErrorHandler.putFatalErrorLog(errorMessage);
        } else if ("CRN_JS_ERROR_DETAIL".equalsIgnoreCase(logTag)) {
            errorType = 2;
        }

        if (errorType <= 0)
            return;

        String title = "";
        // Outside production MCD packages, a title naming native (type 1) or JS (type 2) as the
        // source is put before the message.
        if (!CRNErrorHandler.isProductEnv()) {
            String nativeErrorMsg = "Native代码报错，无法继续执行，请记录相应操作和APP环境\n\n";
            String jsErrorMsg = "JS代码执行报错，无法被JS运行环境Catch，请记录相应操作和APP环境\n\n";
            title = (errorType == 1 ? nativeErrorMsg : jsErrorMsg);
        }
        String message = title + errorMessage;
        Exception ex;
        StackFrame[] frames = null;
        // The text before the marker becomes the exception message and the text after it is parsed
        // into JS frames. Example: "errCRN_JS_ERROR_STACKframes" gives message "err". Because
        // split drops trailing empty parts, "errCRN_JS_ERROR_STACK" gives one part, and the marker
        // is then removed with frames left null.
        if (message.contains("CRN_JS_ERROR_STACK")) {
            String[] array = message.split("CRN_JS_ERROR_STACK");
            if (array.length >= 2 && !TextUtils.isEmpty(array[0])) {
                ex = new Exception(array[0]);
                frames = StackTraceHelper.convertJsStackTrace(array[1]);
            } else {
                ex = new Exception(message.replace("CRN_JS_ERROR_STACK", ""));
            }
        } else {
            ex = new Exception(message);
        }

        boolean isXlgEnable = LogUtil.xlgEnabled();
        if (CRNErrorHandler.isProductEnv() || isXlgEnable) {
            ReactInstanceManager currentInstanceManager = CRNErrorHandler.getCurrentReactInstanceManager(null);
            // Messages starting with "NativeViewHierarchyManager" are only printed, neither
            // counted nor reported. The red-box step below checks whether the text contains it
            // anywhere.
            if (!errorMessage.startsWith("NativeViewHierarchyManager")) {
                if (currentInstanceManager != null && currentInstanceManager.getCRNInstanceInfo() != null) {
                    // countLogFatalError is not one of the counters logError checks, so log errors
                    // never trigger the report cutoff.
                    currentInstanceManager.getCRNInstanceInfo().countLogFatalError++;
                }
                // The type "log-fatal-error" is not "js-fatal-error", so logError files these as
                // soft errors without the fatal log track.
                CRNErrorHandler.logRNErrorMessage(currentInstanceManager, ex.getMessage(), null, null, "log-fatal-error", null, false);
            } else {
                LogUtil.e("CRN Error:" + errorMessage);
            }
        }
        if (isXlgEnable) {
            if (!errorMessage.contains("NativeViewHierarchyManager")) {
                CRNDebugTool.showRedBoxDialog(ex, frames, false);
            } else {
                LogUtil.e("CRN Error:" + errorMessage);
            }
        }
    }

    /**
     * Looks for the two common-bundle load markers in verbose logs and reports the outcome as a
     * metric; other messages are ignored.
     */
    public static void handleFBLogVerbose(String logMessage) {
        if (TextUtils.isEmpty(logMessage)) {
            return;
        }
        int suc = 0;
        if (logMessage.contains("___load_android_common___suc")) {
            suc = 1;
        } else if (logMessage.contains("___load_android_common___fail")) {
            suc = -1;
        }
        if (suc != 0) {
            final boolean loadCommonSuc = (suc == 1);
            // The current instance is looked up when the posted task runs, not when the log line
            // arrived, and the metric is skipped if none exists then.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    ReactInstanceManager reactInstanceManager = CRNErrorHandler.getCurrentReactInstanceManager(null);
                    if (reactInstanceManager == null || reactInstanceManager.getCRNInstanceInfo() == null)
                        return;
                    HashMap<String, Object> extInfo = new HashMap<>();
                    extInfo.put("loadCommonSuc", loadCommonSuc);
                    CRNLogUtil.logCRNMetrics(reactInstanceManager, null, "o_crn_load_script_finished", 1, extInfo);
                }
            });
        }
    }

    /**
     * The lock keeps concurrent read-increment-write calls from losing counts. Example: an absent
     * name becomes 1, and the next call makes it 2. Empty names are ignored.
     */
    private synchronized static void increaseJSError(String productName) {
        if (TextUtils.isEmpty(productName))
            return;
        int errorCount = 0;
        if (productErrorCache.containsKey(productName)) {
            errorCount = productErrorCache.get(productName);
        }
        errorCount += 1;
        productErrorCache.put(productName, errorCount);
    }

    /**
     * "rn_common" is never deleted. A product is deleted once its count is at least 2, and the
     * count is not reset here, so later calls delete again.
     */
    public static void cleanWorkDirWhenJSErrorBoom(String productName) {
        if (TextUtils.isEmpty(productName) || StringUtil.equalsIgnoreCase(productName, "rn_common")) {
            return;
        }
        Integer errorCount = productErrorCache.get(productName);
        //出现多次后，直接删除产品拌工作目录
        if (errorCount != null && errorCount >= 2) {
            PackageManager.deleteWorkDirForProductName(productName);
            PackageInstallManager.updateDownloadHistory(productName);
        }
    }

    /**
     * Reports a promise rejection: a null stack becomes an empty list, the product name comes from
     * the stack, and promiseError makes logError skip the metric.
     */
    public static void logRNErrorMessageByJSStack(ReactInstanceManager reactInstanceManager, String errorMessage, ReadableArray jsCallStack) {
        ArrayList<Object> list = ReactNativeJson.toArrayList(jsCallStack);
        CRNErrorHandler.logRNErrorMessage(reactInstanceManager, errorMessage, list == null ? new ArrayList<Object>() : list, null, "js-fatal-error", productNameFromCRNJSCallStack(jsCallStack), true);
    }

    /**
     * Returns the first frame's product that is not "rn_common" (case-insensitive), else
     * "rn_common". Example: frames from rn_common and then product "p" give "p". Every element is
     * read as a map with a "file" key.
     */
    private static String productNameFromCRNJSCallStack(ReadableArray jsCallStack) {
        if (jsCallStack == null)
            return "rn_common";
        String productName = "rn_common";
        for (int i = 0; i < jsCallStack.size(); ++i) {
            ReadableMap map = jsCallStack.getMap(i);
            String filePath = map.getString("file");
            if (filePath != null) {
                String name = CRNURL.getProductName(filePath);
                if (name != null && !"rn_common".equalsIgnoreCase(name)) {
                    productName = name;
                    break;
                }
            }
        }
        return productName;
    }

    /**
     * Builds the base message map and fills in a missing manager before handing off to logError.
     * Empty messages are dropped.
     */
    private static void logRNErrorMessage(ReactInstanceManager reactInstanceManager,
                                          String errorMessage, ArrayList<Object> jsCallStack, JavascriptException exception, String type,
                                          String fallbackProductName, boolean promiseError) {
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }
        HashMap<String, Object> messageMap = new HashMap<>();
        // An exception's stack takes precedence over the JS stack; an empty JS list leaves "stack"
        // out.
        if (exception != null) {
            messageMap.put("stack", android.util.Log.getStackTraceString(exception));
        } else if (jsCallStack != null && jsCallStack.size() > 0) {
            messageMap.put("stack", jsCallStack);
        }
        messageMap.put("message", errorMessage);
        messageMap.put("errorFrom", type);

        // With no manager given, the current activity's fragment supplies one, which may still be
        // null.
        if (reactInstanceManager == null) {
            reactInstanceManager = CRNErrorHandler.getCurrentReactInstanceManager(null);
        }
        // 只有拿不到实例时才使用备用产品名
        if (reactInstanceManager != null)
            fallbackProductName = null;

        //在错误log中打印文件摘要
        PackageLogUtil.logFileInfoForErrorIfNeed(errorMessage, fallbackProductName);

        // Marks reports from V2 activities; logError adds a "from" field for them.
        boolean fromFragmentV2 = false;
        if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null &&
                reactInstanceManager.getCurrentActivity() instanceof CRNBaseActivityV2) {
            fromFragmentV2 = true;
        }
        // Only the type "js-fatal-error" (case-insensitive) counts as fatal; "o_crn_soft_error"
        // and "log-fatal-error" are reported as soft.
        logError(reactInstanceManager, fallbackProductName, messageMap,
                type != null && "js-fatal-error".equalsIgnoreCase(type), promiseError, fromFragmentV2);
    }

    /**
     * Adds instance, package, memory, user and view-record data to the map, then sends it through
     * the mobile agent. It can return early for non-production builds, for instances past the
     * error cutoff, and for errors after leaving the page.
     */
    public static void logError(ReactInstanceManager reactInstanceManager, String productName, HashMap<String, Object> messageMap, boolean fatalError, boolean promiseError, boolean fromV2) {
        // Outside production, the map is only printed, so none of the counters below matter there.
        if (!Env.isProductEnv()) {
            LogUtil.e("CRN_Dev_Error", "product:" + productName + ", info:" + messageMap.toString());
            return;
        }
        int countJSError = 0;
        int countNativeError = 0;
        if (reactInstanceManager != null) {
            messageMap.put("mngDestroyed", "" + reactInstanceManager.isReactInstanceDestroyed());
            if (reactInstanceManager.getCRNInstanceInfo() != null) {
                // When instance info exists, its product name replaces any fallback name passed
                // in.
                productName = reactInstanceManager.getCRNInstanceInfo().inUseProductName;
                countJSError = reactInstanceManager.getCRNInstanceInfo().countJSFatalError;
                countNativeError = reactInstanceManager.getCRNInstanceInfo().countNativeFatalError;
            }
        }

        // 如果失败超过3次则不再上报log
        boolean reachMaxReportFatalLogTime = countJSError > 3 || countNativeError > 3;
        // The check is strict. Example: countJSError 3 still reports, 4 stops; with no instance
        // info both counts are 0 and reporting continues.
        if (reachMaxReportFatalLogTime) {
            if (reactInstanceManager != null) {
                LogUtil.e("CRN instance:" + reactInstanceManager.getCRNInstanceInfo().instanceID + ", meet native error:" + countNativeError + ", js error:" + countJSError + ", return!");
            }
            return;
        }

        // Package IDs are added only when a product name is known; "inUsePkgId" comes from the
        // instance, or "0" without one.
        if (!StringUtil.emptyOrNull(productName)) {
            String pkgId = PackageUtil.inUsePkgIdForProduct(productName);
            messageMap.put("productName", productName);
            messageMap.put("inUsePkgIdFromFile", StringUtil.isEmpty(pkgId) ? "0" : pkgId);
            messageMap.put("inAppPkgId", PackageUtil.inAppFullPkgIdForProduct(productName));
            if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null) {
                messageMap.put("inUsePkgId", reactInstanceManager.getCRNInstanceInfo().inUseProductPkgId);
            } else {
                messageMap.put("inUsePkgId", "0");
            }
        }
        if (reactInstanceManager != null) {
            String logMarker = reactInstanceManager.getInstanceLogMarker();
            if (!TextUtils.isEmpty(logMarker)) {
                messageMap.put("logMarker", logMarker);
            }
            // Any exception from the view-record getters is swallowed, so the report goes out
            // without those fields.
            try {
                if (reactInstanceManager.getCatalystInstance() != null) {
                    messageMap.put("logCreateView", reactInstanceManager.getCatalystInstance().getCreateViewRecordString());

                    messageMap.put("logUpdateView", reactInstanceManager.getCatalystInstance().getUpdateViewRecordString());

                    messageMap.put("logTagViews", reactInstanceManager.getCatalystInstance().getRecordHierarchyTagsToViews());
                }
            } catch (Exception e) {
            }
        }

        //BaseLib Common包信息
        messageMap.put("inUseCommonPkgId", PackageUtil.inUsePkgIdForProduct("rn_common"));
        messageMap.put("inAppCommonPkgId", PackageUtil.inAppFullPkgIdForProduct("rn_common"));
        //memory
        long totalMem = DeviceUtil.getTotalMemorySize();
        // Total memory is divided by 1024 three times. Example: 4294967296 becomes 4.0.
        float gF = (float) totalMem / 1024f / 1024f / 1024f;
        messageMap.put("memsize", gF);
        //用户信息
        messageMap.putAll(UBTLogUtil.wrapErrorUserInfo(productName, Math.max(countJSError, countNativeError)));

        if (reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null) {
            messageMap.put("instanceID", reactInstanceManager.getCRNInstanceInfo().instanceID);
            messageMap.put("jsRuntime", reactInstanceManager.getCRNInstanceInfo().jsExecutorType == null ? "NONE" : reactInstanceManager.getCRNInstanceInfo().jsExecutorType.name());
            if (reactInstanceManager.getCatalystInstance() != null) {
                // The version tag combines engine and bundle mode: Hermes gives "v6" for combine
                // mode and "v4" otherwise; any other engine gives "v5" or "v3".
                boolean pkgVersionV5Plus = reactInstanceManager.getCatalystInstance().isCombineBundleMode();
                if (reactInstanceManager.getCRNInstanceInfo().jsExecutorType == JSExecutorType.HERMES) {
                    messageMap.put("_crn_pkg_version", pkgVersionV5Plus ? "v6" : "v4");
                } else {
                    messageMap.put("_crn_pkg_version", pkgVersionV5Plus ? "v5" : "v3");
                }
            }
        }

        // Such errors go to a separate metric and return before the exception report and the fatal
        // or soft metric.
        if (reactInstanceManager != null
                && reactInstanceManager.getCRNInstanceInfo() != null
                && reactInstanceManager.getCRNInstanceInfo().extroInfo != null
                && !TextUtils.isEmpty(reactInstanceManager.getCRNInstanceInfo().extroInfo.get("leavePage"))) { // 离开页面后的错误不再上报
            LogUtil.e("CRN_Dev_Error-leavePage", "product:" + reactInstanceManager.getCRNInstanceInfo().inUseProductName + ", info:" + messageMap.toString());
            UBTLogUtil.logMetric("o_crn_error_after_leave_page", 1, messageMap);
            return;
        }
        if (fromV2) {
            messageMap.put("from", "CRNBaseFragmentV2");
        }

        // Non-promise errors log a metric whose value is seconds since enterViewTime. Example: a
        // page entered 12500 ms ago gives 12.5, and 0 without instance info. Fatal ones also carry
        // the recent fatal log lines.
        if (!promiseError) {
            if (fatalError && messageMap != null) {
                String log = getFatalErrorLog();
                if (!TextUtils.isEmpty(log)) {
                    messageMap.put("fatalErrorTrack", log);
                }
            }
            CRNLogUtil.logCRNMetrics(reactInstanceManager, null, fatalError ? "o_crn_fatal_error" : "o_crn_soft_error",
                    reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null ? (System.currentTimeMillis() - reactInstanceManager.getCRNInstanceInfo().enterViewTime) / 1000f : 0f,
                    messageMap);
        } else {
            messageMap.put("type", "crn-promise-error");
        }
        // Every report that was not returned early above reaches the mobile agent here, promise
        // errors included.
        UBTMobileAgent.getInstance().wrapReactJSException(messageMap);
    }

    /**
     * Requires both an MCD package and the production environment; either alone is false.
     */
    private static boolean isProductEnv() {
        return ctrip.android.basebusiness.env.Package.isMCDPackage() && Env.isProductEnv();
    }

    /**
     * A null fragment means the current activity's fragment is used; the result is null when that
     * activity has no CRN fragment.
     */
    private static ReactInstanceManager getCurrentReactInstanceManager(CRNBaseFragment baseFragment) {
        if (baseFragment == null) {
            baseFragment = CRNBaseFragment.getCRNBaseFragment(CRNConfig.getContextConfig().getCurrentActivity());
        }
        if (baseFragment == null)
            return null;
        return baseFragment.getReactInstanceManager();
    }

    //最多保存6条crn错误日志，用于分析原因
    public synchronized static void putFatalErrorLog(String message) {
        // When six entries are present, the one at index 5 is removed before adding, so the list
        // never holds more than six.
        if (sCRNLogErrorSaver.size() >= MAX_LOG_SIZE) {
            sCRNLogErrorSaver.remove(MAX_LOG_SIZE - 1);
        }
        //时间，线程，线程id ：错误信息
        sCRNLogErrorSaver.add(String.format("[%s] [%s:%d]: %s", RNUtils.getCurrentTime(),
                Thread.currentThread().getName(),
                Thread.currentThread().getId(), message));
    }

    /**
     * Joins the entries in list order, each followed by a newline; returns an empty string when
     * there are none.
     */
    public synchronized static String getFatalErrorLog() {
        String result = "";
        if (sCRNLogErrorSaver == null || sCRNLogErrorSaver.isEmpty())
            return result;

        StringBuilder sb = new StringBuilder();
        for (String s : sCRNLogErrorSaver) {
            sb.append(s);
            sb.append("\n");
        }
        return sb.toString();
    }

}
