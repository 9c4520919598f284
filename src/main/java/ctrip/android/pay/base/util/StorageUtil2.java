/*
 * Picks a storage root for payment files. It prefers the application's external files directory,
 * then its internal files directory, and uses a legacy path under external storage only when there
 * is no application. The public path fields are built from getStorageRootPath once, when the class
 * loads, so they keep the root chosen at that moment.
 */
package ctrip.android.pay.base.util;

import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

import app.context.PayConfig;

public class StorageUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Deprecated
    private static final String legacyStorageDir;
    public static String appDir = getStorageRootPath() + "/ExampleApp/";
    public static final String appCacheDir = getStorageRootPath() + "/ExampleApp/cache/";
    public static final String appMediaDir = getStorageRootPath() + "/ExampleAppMedia/";

    static {
        // The field initializers above run before this block, so the three path fields are
        // computed while legacyStorageDir is still unassigned.
        File storageDir = Environment.getExternalStorageDirectory();
        legacyStorageDir = storageDir.getAbsolutePath() + "/FSaCdeR2e/";
    }

    public static File getStorageDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45335, new Class[0]);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        PayConfig payConfig = PayConfig.INSTANCE;
        if (payConfig.getApplication() == null) {
            return new File(legacyStorageDir);
        }
        File storageDir = payConfig.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        if (storageDir == null) {
            return payConfig.getApplication().getFilesDir();
        }
        return storageDir;
    }

    public static String getStorageRootPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45334, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getStorageDir().getAbsolutePath();
    }

    @Deprecated
    public static String getLegacyStorageDirPath() {
        File file = new File(legacyStorageDir);
        // Creates the directory tree on demand; the path is returned whether or not mkdirs
        // succeeds.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
