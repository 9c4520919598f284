/*
 * Static entry points for managing bundles through BundleCore. Bundles can be installed lazily by
 * optimizing their dex, with a fallback that reinstalls from a .so file in the app's lib
 * directory. Bundles can also be installed, upgraded or rolled back from a downloaded file, and
 * callers can ask whether a bundle is already optimized. Each public method first hands the call
 * to a Robust PatchProxy redirect and returns that result when one applies. Failures are reported
 * as ActionLogInfo metrics and logger entries instead of being thrown: the remote methods return
 * false, and delayLoadInstall just returns.
 */
package ctrip.android.bundle.framework;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.bundle.log.Logger;
import ctrip.android.bundle.log.LoggerFactory;
import ctrip.android.bundle.runtime.BundleIntentService;
import ctrip.android.bundle.ubt.ActionLogInfo;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import net.HttpClient;

public class BundleFacade {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Logger logger = LoggerFactory.getLogcatLogger("BundleFacade");

    /**
     * delay bundle load install
     *
     * @param packageName package name for load
     */
    public static void delayLoadInstall(String packageName) {
        // When a patch redirect handles the call, none of the install logic below runs.
        if (PatchProxy.proxy(new Object[] { packageName }, null, changeQuickRedirect, true, 35091,
                new Class[] { String.class }).isSupported) {
            return;
        }

        try {
            // The cast means a registered bundle that is not a CallbackAdapter throws here, and
            // the outer catch handles it.
            CallbackAdapter bundle =
                    (CallbackAdapter) BundleCore.getInstance().getBundle(packageName);
            if (bundle != null) {
                // Locking on the bundle object and re-checking isOpted inside the lock lets only
                // one caller optimize a bundle; a concurrent second caller for the same package
                // takes the "has opted" branch.
                synchronized (bundle) {
                    if (!bundle.isOpted()) {
                        logger.log("delayLoadInstall:" + packageName, Logger.LogLevel.INFO);
                        long pre = System.currentTimeMillis();
                        try {
                            // Optimization runs first, then HttpClient.processFile on the
                            // archive's absolute path; an exception from either one leads to the
                            // reinstall path below.
                            bundle.optDexFile();
                            HttpClient.processFile(bundle.getArchive().getArchiveFile().getAbsolutePath());
                        } catch (Exception ex) {
                            // optimization failed, reinstall the bundle from its lib file
                            BundleCore.getInstance().uninstallBundle(packageName);
                            // Reinstalls from the lib .so file after uninstalling; if either of
                            // these calls throws, the outer catch logs that error instead, and the
                            // metric for the original failure is never sent.
                            BundleCore.getInstance().updateVerifyBundle(packageName,
                                    BundleFacade.getBundleEntryFileFromLib(packageName));
                            logger.log(ex.getMessage(), Logger.LogLevel.ERROR);
                            Map<String, String> customInfo = new HashMap<String, String>();
                            customInfo.put("error", "bundle reinstall" + ex.getMessage());
                            customInfo.put("packageName", packageName);
                            customInfo.put("threadInfo",
                                    ThreadUtils.getStackTraceString(ex.getStackTrace()));
                            ActionLogInfo.instance().logMetrics("o_bundle_delayLoadInstall_fail", 1.0,
                                    customInfo);
                        }
                        // The time covers the failure and reinstall path too, and a duration of 0
                        // ms is not reported; for example, 2500 ms is sent as 2.5.
                        long time = System.currentTimeMillis() - pre;
                        if (time > 0) {
                            Map<String, String> customInfo = new HashMap<String, String>();
                            customInfo.put("packageName", bundle.getLocation());
                            customInfo.put("device", Build.BRAND + "-" + Build.MODEL);
                            customInfo.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                            customInfo.put("type", "lazy");
                            ActionLogInfo.instance().logMetrics("o_optdex_time", time / 1000.0,
                                    customInfo);
                        }
                        logger.log("delayLoadInstalled:" + packageName, Logger.LogLevel.INFO);
                        // Listeners are notified after the try/catch, so they are called even when
                        // optimization failed and the bundle was reinstalled.
                        BundleCore.getInstance().notifyLazyLoadBundleListers(packageName);
                    } else {
                        logger.log("delayLoadInstall:" + packageName + " has opted",
                                Logger.LogLevel.INFO);
                    }
                }
            } else {
                // A package not known to BundleCore is reported as a failure metric, and the
                // method returns without throwing.
                Map<String, String> customInfo = new HashMap<String, String>();
                customInfo.put("error", "bundle is null");
                customInfo.put("packageName", packageName);
                ActionLogInfo.instance().logMetrics("o_bundle_delayLoadInstall_fail", 1.0,
                        customInfo);
                logger.log("delayLoadInstall:" + packageName + " is null", Logger.LogLevel.ERROR);
            }
        } catch (Exception ex) {
            // Catches failures from lookup, from the reinstall path and from metric building, so
            // delayLoadInstall never throws a checked exception to its caller.
            logger.log(ex.getMessage(), Logger.LogLevel.ERROR);
            Map<String, String> customInfo = new HashMap<String, String>();
            customInfo.put("error", ex.getMessage());
            customInfo.put("packageName", packageName);
            customInfo.put("threadInfo", ThreadUtils.getStackTraceString(ex.getStackTrace()));
            ActionLogInfo.instance().logMetrics("o_bundle_delayLoadInstall_fail", 1.0, customInfo);
        }
    }

    public static File getBundleEntryFileFromLib(String packageName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { packageName }, null,
                changeQuickRedirect, true, 35090, new Class[] { String.class });
        if (proxy.isSupported) {
            return (File) proxy.result;
        }

        // Looks in dataDir/lib first; if that directory is missing (list returns null) or empty,
        // it falls back to the platform's nativeLibraryDir.
        File libDir = new File(
                FoundationContextHolder.getApplication().getApplicationInfo().dataDir, "lib");
        if (libDir.list() == null || libDir.list().length == 0) {
            libDir = new File(
                    FoundationContextHolder.getApplication().getApplicationInfo().nativeLibraryDir);
        }
        // Dots become underscores, so "com.a.b" maps to "libcom_a_b.so"; the result is not checked
        // for existence.
        File bundleFile = new File(libDir, "lib" + packageName.replace(".", "_") + ".so");
        return bundleFile;
    }

    /**
     * check remote package install
     *
     * @param packagename package name
     * @return true or false
     */
    public static boolean isRemotePackageInstall(String packagename) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { packagename }, null,
                changeQuickRedirect, true, 35092, new Class[] { String.class });
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        // An unknown package counts as not installed; a known one counts as installed only once
        // its dex has been optimized.
        CallbackAdapter bundle =
                (CallbackAdapter) BundleCore.getInstance().getBundle(packagename);
        if (bundle == null) {
            return false;
        }
        return bundle.isOpted();
    }

    /**
     * remote bundle download finish , install the target package
     *
     * @param packageName  package name
     * @param downloadPath file path
     * @return success or not
     */
    public static boolean remoteLoadInstall(String packageName, String downloadPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { packageName, downloadPath }, null,
                changeQuickRedirect, true, 35093, new Class[] { String.class, String.class });
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        try {
            // The downloaded file is installed through a stream; a missing file raises
            // FileNotFoundException, which the catch below handles.
            CallbackAdapter bundle =
                    (CallbackAdapter) BundleCore.getInstance().installBundle(packageName,
                            new FileInputStream(downloadPath));
            // Unlike delayLoadInstall, this runs HttpClient.processFile before optDexFile.
            HttpClient.processFile(bundle.getArchive().getArchiveFile().getAbsolutePath());
            bundle.optDexFile();
            // Returns true only when install, processing and optimization all complete without
            // throwing.
            return true;
        } catch (Exception e) {
            //add log
            Map<String, String> customInfo = new HashMap<String, String>();
            customInfo.put("errMsg", e.getMessage());
            customInfo.put("stacktrace", BundleFacade.getStackTraceString(e.getStackTrace()));
            customInfo.put("packageName", packageName);
            // A null path is recorded as "empty"; it would already have failed when the
            // FileInputStream was created.
            customInfo.put("filePath", downloadPath == null ? "empty" : downloadPath);
            ActionLogInfo.instance().logMetrics("o_remote_load_install", 1.0, customInfo);
            logger.log("remoteLoadInstall fail:" + e.getMessage(), Logger.LogLevel.ERROR);
            return false;
        }
    }

    /**
     * remote bundle download finished , update target package
     *
     * @param packageName  package name
     * @param downloadPath file path
     * @return success or not
     */
    public static boolean remoteLoadUpgrade(String packageName, String downloadPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { packageName, downloadPath }, null,
                changeQuickRedirect, true, 35094, new Class[] { String.class, String.class });
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        try {
            // Any path containing "_rst" is treated as a rollback request, for example
            // "/dl/pkg_rst.zip"; a null path throws here and the method returns false.
            if (downloadPath.lastIndexOf("_rst") >= 0) {
                logger.log("rollback packageName:" + packageName + ",filePath:" +downloadPath,
                        Logger.LogLevel.INFO);
                CallbackAdapter bundle = (CallbackAdapter) BundleCore.getInstance()
                        .getBundle(packageName);
                if (bundle != null) {
                    // When no bundle is registered, nothing is rolled back, yet the method still
                    // returns true.
                    bundle.rollback();
                }
            } else {
                // Otherwise the bundle is replaced from the downloaded file, then started through
                // BundleIntentService.
                BundleCore.getInstance().updateBundle(packageName,
                        new FileInputStream(downloadPath));
                BundleIntentService.startBundle(FoundationContextHolder.getContext(), packageName);
            }
            return true;
        } catch (Exception e) {
            //add log
            Map<String, String> customInfo = new HashMap<String, String>();
            // toString is used here, so the error text also includes the exception class name,
            // unlike the getMessage used in remoteLoadInstall.
            customInfo.put("errMsg", e.toString());
            customInfo.put("stacktrace", BundleFacade.getStackTraceString(e.getStackTrace()));
            customInfo.put("packageName", packageName);
            customInfo.put("filePath", downloadPath == null ? "empty" : downloadPath);
            ActionLogInfo.instance().logMetrics("o_remote_load_upgrade", 1.0, customInfo);
            logger.log("remoteLoadUpgrade fail:" + e.getMessage(), Logger.LogLevel.ERROR);
            return false;
        }
    }

    public static String getStackTraceString(StackTraceElement[] stackTraces) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { stackTraces }, null,
                changeQuickRedirect, true, 35095, new Class[] { StackTraceElement[].class });
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // Null or empty input gives an empty string instead of null.
        if ((stackTraces == null) || (stackTraces.length == 0)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraces) {
            // Null elements are written as "(empty)", and every entry ends with a newline; for
            // example, two frames give "frameA\nframeB\n".
            if (stackTraceElement == null) {
                buffer.append("(empty)");
            } else {
                buffer.append(stackTraceElement);
            }
            buffer.append("\n");
        }
        return buffer.toString();
    }
}
