/*
 * Resolves the app's internal files directory and its cache directory, each with a hard-coded
 * /data/data/<package> path as last resort, and derives named subdirectories under them, creating
 * them on demand. Cache lookup tries external storage first when asked, mounted and permitted,
 * then the internal cache. The subdirectory helpers differ on failure: one throws
 * StorageException, others fall back to the parent or only log. deleteIfExists and clearDir remove
 * files and throw StorageException on the first delete that fails.
 */
package com.ctrip.ibu.storage.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.storage.support.StorageException;
import com.ctrip.ibu.utility.IBUStorageEnvironment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 本地文件相关通用工具类。
 */
public class FileUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取文件储存目录
     */
    public static File getFileDirectory(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17697, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // getFilesDir can return null; the hard-coded path below is then used without being
        // created or checked.
        File file = context.getFilesDir();
        if (file == null) {
            String path = "/data/data/" + context.getPackageName() + "/files/";
            Ls.debug(Ls.MODULE_SUPPORT, "you can't use system api to get file storage path，use %s instead.", path);
            file = new File(path);
        }
        return file;
    }

    /**
     * 获取文件储存目录的特定目录
     */
    public static File getFileDirectoryWithNameOfEx(Context context, String childName) throws StorageException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, childName}, null, changeQuickRedirect, true, 17698, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File baseDir = getFileDirectory(context);
        File result = new File(baseDir, childName);
        // Create the directory if it doesn't already exist
        if (!result.exists() && !result.mkdirs()) {
            // Thrown only when the path is missing and mkdirs fails; an existing path is returned
            // as is, even if it is a plain file.
            throw new StorageException(String.format("can not mk dir of %s", childName));
        }
        Ls.debug(Ls.MODULE_SUPPORT, "get file storage path: %s", result.getAbsolutePath());
        return result;
    }

    public static File getCacheDirectory(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17699, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // The one-argument form always prefers external storage.
        return getCacheDirectory(context, true);
    }

    /**
     * 获取缓存路径，优先选择外部缓存
     *
     * @param context         上下文
     * @param isPreferExterna 是否优先选择外部缓存路径
     * @return 缓存路径文件夹
     */
    public static File getCacheDirectory(Context context, boolean isPreferExterna) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte(isPreferExterna ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17700, new Class[]{Context.class, boolean.class});
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File appCacheDir = null;
        // All three tests must hold: external requested, storage mounted, and permission granted
        // or API 33 and later; otherwise the internal cache is used.
        if (isPreferExterna
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        // Also reached when getExternalCacheDir returns null because it could not create its
        // directory.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        if (appCacheDir == null) {
            // Last resort; this path is neither created nor checked here.
            String path = "/data/data/" + context.getPackageName() + "/cache/";
            Ls.debug(Ls.MODULE_SUPPORT, "the cache path can not be obtained through system api，use %s instead.", path);
            appCacheDir = new File(path);
        }
        return appCacheDir;
    }

    /**
     * 获取指定缓存路径的子目录
     */
    public static File getCacheDirectoryWithName(Context context, String childName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, childName}, null, changeQuickRedirect, true, 17701, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File baseDir = getCacheDirectory(context);
        File result = new File(baseDir, childName);
        // Create the cache directory if it doesn't already exist
        if (!result.exists() && !result.mkdirs()) {
            // Unlike getFileDirectoryWithNameOfEx, a failed mkdirs falls back to the cache root
            // instead of throwing, so callers may get the parent directory.
            result = baseDir;
        }
        Ls.debug(Ls.MODULE_SUPPORT, "get cache path: %s", result.getAbsolutePath());
        return result;
    }

    @Nullable
    private static File getExternalCacheDir(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17702, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir == null) {
            // Builds <storage>/Android/data/<package>/cache by hand when the system call gives
            // null.
            File dataDir = new File(new File(IBUStorageEnvironment.getStorageDirectory(), "Android"), "data");
            appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            Ls.debug(Ls.MODULE_SUPPORT, "the external storage card can not be obtained through system api，use %s instead.", appCacheDir.getAbsolutePath());
        }

        // Returning null on a failed mkdirs lets getCacheDirectory fall back to the internal
        // cache.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
        }
        return appCacheDir;
    }

    /**
     * 删除文件，若文件存在但没删除成功，则会抛出{@link StorageException}异常。
     */
    public static void deleteIfExists(File file) throws StorageException {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 17704, new Class[]{File.class}).isSupported) {
            return;
        }
        // A file that does not exist is a no-op, not an error.
        if (file.exists() && !file.delete()) {
            throw new StorageException("deleteIfExists failed");
        }
    }

    /**
     * 获取文件储存目录下特定子目录的路径；子目录建不出时退回文件储存目录本身。
     */
    public static String getFileDirectoryWithName(Context context, String childName) {
        // Returns the absolute path string rather than a File; creation uses the same
        // exists-then-mkdirs test as the other helpers.
        File baseDir = getFileDirectory(context);
        File result = new File(baseDir, childName);
        if (!result.exists() && !result.mkdirs()) {
            result = baseDir;
        }
        Ls.debug(Ls.MODULE_SUPPORT, "get file storage path: %s", result.getAbsolutePath());
        return result.getAbsolutePath();
    }

    /**
     * parentPath 下名为 childName 的目录，不存在时建出。
     */
    public static File getDirIfExistWithCreate(String parentPath, String childName) {
        File dir = new File(parentPath, childName);
        // Failure is only logged; the returned File may not exist, so callers must check before
        // use.
        if (!dir.exists() && !dir.mkdirs()) {
            Ls.debug(Ls.MODULE_SUPPORT, "can not mk dir of %s", dir.getAbsolutePath());
        }
        return dir;
    }

    /**
     * 删除目录下的全部文件与子目录，目录本身保留；有删不掉的则抛出{@link StorageException}。
     */
    public static void clearDir(File dir) throws StorageException {
        // listFiles returns null for a missing path or a non-directory, so those, like a null dir,
        // are left untouched.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete cannot remove a non-empty
                // directory.
                clearDir(child);
            }
            // Runs for every child, so each subdirectory is deleted after clearing; the first
            // failure throws and leaves later children in place.
            deleteIfExists(child);
        }
    }

    private static boolean hasExternalStoragePermission(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17703, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // On API 33 (TIRAMISU) and later the permission result is ignored and true is returned.
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || perm == PackageManager.PERMISSION_GRANTED;
    }
}
