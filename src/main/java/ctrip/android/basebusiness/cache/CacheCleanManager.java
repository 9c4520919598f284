/*
 * Deletes aged cache files for the app on a background thread, and only in the main process.
 * checkDelUnusedCache is the entry point. It first lets readCacheTimeForTest replace the two
 * static age limits. It then sweeps the WebView Service Worker folder, each entry of the app cache
 * dir, the shared cache folder, the downloader folder and any caller-supplied directories, and
 * finally runs the caller's own cleanup callback. The age limits are mutable statics shared by
 * every sweep, so a test override stays in effect for the rest of the process.
 */
package ctrip.android.basebusiness.cache;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.filedownloader.FileDownloaderManager;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.List;

/**
 * 缓存清理管理
 */
public class CacheCleanManager {
    /**
     * Hot-patch hook passed to every PatchProxy.proxy call in this class. When the proxy reports
     * isSupported, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String spFileName = "CleanCacheSP";
    private static final String tag = "CacheCleanManager";
    /**
     * Age limit in milliseconds for the shared cache folder: 3 days is 3 × 86,400,000 =
     * 259,200,000 ms. It is not final because readCacheTimeForTest may overwrite it.
     */
    private static long MAX_IMGCACHE_EXIST_TIME = 3 * 24 * 60 * 60 * 1000L;
    /**
     * Age limit in milliseconds for downloads, cache-dir entries, Service Worker data and caller
     * directories: 7 days is 604,800,000 ms.
     */
    private static long MAX_APK_EXIST_TIME = 7 * 24 * 60 * 60 * 1000L;

    /**
     * Callback a caller passes to checkDelUnusedCache; it runs last in the sweep, on the
     * background thread.
     */
    @ProguardKeep
    public interface ICustomerCacheClean {
        void customerCacheClean();
    }

    /**
     * Holds the singleton. INSTANCE is built when this class is first initialized, which happens
     * on first access from getInstance, and JVM class initialization ensures only one instance is
     * created.
     */
    public static class CacheCleanManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static CacheCleanManager INSTANCE;

        static {
            AppMethodBeat.i(83626);
            INSTANCE = new CacheCleanManager();
            AppMethodBeat.o(83626);
        }

        private CacheCleanManagerHolder() {
        }
    }

    /**
     * Returns the holder's single instance unless a patch supplies the result.
     */
    public static CacheCleanManager getInstance() {
        AppMethodBeat.i(83627);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19198, new Class[0], CacheCleanManager.class);
        if (proxy.isSupported) {
            CacheCleanManager cacheCleanManager = (CacheCleanManager) proxy.result;
            AppMethodBeat.o(83627);
            return cacheCleanManager;
        }
        CacheCleanManager cacheCleanManager2 = CacheCleanManagerHolder.INSTANCE;
        AppMethodBeat.o(83627);
        return cacheCleanManager2;
    }

    /**
     * Schedules the sweep and returns at once; in any process other than the main one it does
     * nothing. list holds extra directory paths and may be null, and iCustomerCacheClean may also
     * be null.
     */
    public void checkDelUnusedCache(final Context context, final List<String> list, final ICustomerCacheClean iCustomerCacheClean) {
        AppMethodBeat.i(83628);
        if (PatchProxy.proxy(new Object[]{context, list, iCustomerCacheClean}, this, changeQuickRedirect, false, 19199, new Class[]{Context.class, List.class, ICustomerCacheClean.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83628);
            return;
        }
        if (AppInfoUtil.isMainProcess(context)) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(83625);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19208, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(83625);
                        return;
                    }
                    // Runs before the limits are read below, so any test override applies to this
                    // sweep.
                    CacheCleanManager.this.readCacheTimeForTest();
                    File file = new File(FileUtil.CACHE_FOLDER);
                    File file2 = new File(FileDownloaderManager.getInstance().getSavePath());
                    // Service Worker data lives in the app's private webview directory; getDir
                    // with mode 0 creates that directory if it is absent.
                    File file3 = new File(context.getDir("webview", 0).getAbsolutePath() + File.separator + "Service Worker");
                    FileUtil.recursionDeleteUnusedFiles(file3, CacheCleanManager.MAX_APK_EXIST_TIME);
                    // Cache-dir entries use the longer 7-day limit; only FileUtil.CACHE_FOLDER
                    // gets the 3-day limit.
                    CacheCleanManager.this.deleteCacheexpiredFile(context, CacheCleanManager.MAX_APK_EXIST_TIME);
                    FileUtil.recursionDeleteUnusedFiles(file, CacheCleanManager.MAX_IMGCACHE_EXIST_TIME);
                    FileUtil.recursionDeleteUnusedFiles(file2, CacheCleanManager.MAX_APK_EXIST_TIME);
                    // Caller directories and the callback run after all built-in folders.
                    CacheCleanManager.this.customerDirClean(list);
                    CacheCleanManager.this.customerCacheClean(iCustomerCacheClean);
                    AppMethodBeat.o(83625);
                }
            });
            AppMethodBeat.o(83628);
            return;
        }
        AppMethodBeat.o(83628);
    }

    /**
     * Skips a null or empty list and blank entries. The try wraps the whole loop, so an exception
     * on one path stops the remaining paths and is only logged.
     */
    private void customerDirClean(List<String> list) {
        AppMethodBeat.i(83629);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19200, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83629);
            return;
        }
        try {
            if (list != null && list.size() > 0) {
                for (String str : list) {
                    if (!TextUtils.isEmpty(str)) {
                        FileUtil.recursionDeleteUnusedFiles(new File(str), MAX_APK_EXIST_TIME);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(tag, "customerDirClean exception", e);
        }
        AppMethodBeat.o(83629);
    }

    /**
     * A null callback is ignored. An exception thrown by the callback is logged and does not reach
     * the background thread.
     */
    private void customerCacheClean(ICustomerCacheClean iCustomerCacheClean) {
        AppMethodBeat.i(83630);
        if (PatchProxy.proxy(new Object[]{iCustomerCacheClean}, this, changeQuickRedirect, false, 19201, new Class[]{ICustomerCacheClean.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83630);
            return;
        }
        if (iCustomerCacheClean != null) {
            try {
                iCustomerCacheClean.customerCacheClean();
            } catch (Exception e) {
                LogUtil.e(tag, "customerCacheClean exception", e);
            }
        }
        AppMethodBeat.o(83630);
    }

    /**
     * Sweeps each top-level entry of context.getCacheDir() with age limit j, rather than the
     * directory itself. When listFiles returns null or an empty array, nothing is deleted.
     */
    private void deleteCacheexpiredFile(Context context, long j) {
        AppMethodBeat.i(83631);
        if (PatchProxy.proxy(new Object[]{context, new Long(j)}, this, changeQuickRedirect, false, 19202, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(83631);
            return;
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.isDirectory()) {
            File[] listFiles = cacheDir.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    FileUtil.recursionDeleteUnusedFiles(file, j);
                }
            }
        }
        AppMethodBeat.o(83631);
    }

    /**
     * Replaces the limits only outside the production environment and only when "open_test" in the
     * CleanCacheSP store equals "1", in any case. Stored values are seconds: with sdcard_cache =
     * 60 and app_cache absent, the image limit becomes 60,000 ms and the other limit 3,000 ms.
     */
    private void readCacheTimeForTest() {
        AppMethodBeat.i(83632);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19203, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(83632);
            return;
        }
        if (!Env.isProductEnv() && "1".equalsIgnoreCase(CTKVStorage.getInstance().getString(spFileName, "open_test", ""))) {
            long j = 3;
            long j2 = 3;
            try {
                j = CTKVStorage.getInstance().getLong(spFileName, "sdcard_cache", 3);
                j2 = CTKVStorage.getInstance().getLong(spFileName, "app_cache", 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MAX_IMGCACHE_EXIST_TIME = 1000 * j;
            MAX_APK_EXIST_TIME = 1000 * j2;
            LogUtil.d(tag, "open test, read expire time sdcard:" + j + ";app:" + j2);
        }
        AppMethodBeat.o(83632);
    }
}
