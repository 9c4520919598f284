/*
 * File helpers that copy streams into a database path or a file, choose a cache directory through
 * a chain of fallbacks, measure file sizes recursively, and sort files by modification time.
 * getCacheDirectoryWithName relies on getCacheDirectory. That method tries getExternalCacheDir
 * only when external storage is preferred, mounted and permitted by hasExternalStoragePermission,
 * and then falls back to internal cache paths. External paths are built under
 * IBUStorageEnvironment.getStorageDirectory.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Arrays;
import java.util.Comparator;

public class FileUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将数据库文件拷贝到系统中
     */
    @SuppressLint("infer")
    public static void copyDBToFileSystem(Context context, InputStream inputStream, String dbName) {
        if (PatchProxy.proxy(new Object[]{context, inputStream, dbName}, null, changeQuickRedirect, true, 18233, new Class[]{Context.class, InputStream.class, String.class}).isSupported) {
            return;
        }
        // The target is context.getDatabasePath(dbName), which is overwritten. Any failure while
        // opening or copying is caught and dropped, so the caller gets no signal, and the finally
        // block closes the caller's input stream as well.
        OutputStream outputStream = null;
        try {
            final File file = context.getDatabasePath(dbName);
            outputStream = new FileOutputStream(file);
            copyFile(inputStream, outputStream);
        } catch (final Exception e) {

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Copies through a 1 KB buffer until read returns 0 or -1, then flushes; neither stream is
     * closed here.
     */
    public static void copyFile(InputStream inStream, OutputStream outStream) throws Exception {
        if (PatchProxy.proxy(new Object[]{inStream, outStream}, null, changeQuickRedirect, true, 18234, new Class[]{InputStream.class, OutputStream.class}).isSupported) {
            return;
        }
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inStream.read(buffer)) > 0) {
            outStream.write(buffer, 0, length);
        }
        outStream.flush();
    }

    /**
     * For example, dirName "img" gives <cache>/img. If that directory neither exists nor can be
     * created, the cache directory itself is returned instead.
     */
    public static File getCacheDirectoryWithName(Context context, String dirName, boolean isPreferExternal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dirName, new Byte(isPreferExternal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18238, new Class[]{Context.class, String.class, Boolean.TYPE});
        if (result.isSupported) {
            return (File) result.result;
        }
        final File cacheDir = getCacheDirectory(context, isPreferExternal);
        final File imageDir = new File(cacheDir, dirName);

        return imageDir.exists() || imageDir.mkdirs() ? imageDir : cacheDir;
    }

    /**
     * 得到应用缓存目录
     * 根据传入的参数可以获取外部存储中的cache目录或系统内部存储的cache目录
     */
    public static File getCacheDirectory(Context context, boolean isPreferExternal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isPreferExternal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18236, new Class[]{Context.class, Boolean.TYPE});
        if (result.isSupported) {
            return (File) result.result;
        }
        // Tries external cache first, then context.getCacheDir(), then a path built by hand,
        // taking each step only when the one before gave null.
        File appCacheDir = null;
        //1、判断是否有优先获取外部缓存目录的标志 isPreferExternal；
        //2、判断外部设备是否已挂载 isExternalStorageMounted；
        //3、是否拥有外部存储权限 hasExternalStoragePermission。
        if (isPreferExternal && "mounted".equals(Environment.getExternalStorageState()) && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        // 获取不到，再放系统内部存储
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // 再获取不到，自己组装
        if (appCacheDir == null) {
            // A last-resort path built from the package name; it is returned without being
            // created.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Uses the context's own external cache dir, or else builds
     * <storage>/Android/data/<package>/cache. It returns null only when that directory is absent
     * and mkdirs fails.
     */
    @Nullable
    public static File getExternalCacheDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18235, new Class[]{Context.class});
        if (result.isSupported) {
            return (File) result.result;
        }
        //优先获取应用包私有的外部缓存目录
        File appCacheDir = context.getExternalCacheDir();
        // 如果应用包私有目录为空，则需要自行构建，创建规定格式的目录
        if (appCacheDir == null) {
            File dataDir = new File(new File(IBUStorageEnvironment.getStorageDirectory(), "Android"), "data");
            File appDir = new File(new File(dataDir, context.getPackageName()), "cache");
            appCacheDir = appDir;
        }
        //如果此目录不存在则创建 mkdirs成功则返回该目录
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            return null;
        }
        return appCacheDir;
    }

    /**
     * From TIRAMISU onward this returns true whatever the grant state; below that,
     * WRITE_EXTERNAL_STORAGE must be granted to the caller or to this app.
     */
    private static boolean hasExternalStoragePermission(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18237, new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if external storage is available for read and write
     */
    public static boolean isExternalStorageWritable() {
        // Only the plain mounted state counts, so read-only media such as MEDIA_MOUNTED_READ_ONLY
        // give false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18229, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 获取内部文件目录
     */
    public static File getInternalFileDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18230, new Class[]{Context.class});
        if (result.isSupported) {
            return (File) result.result;
        }
        return context.getFilesDir();
    }

    /**
     * 计算文件大小
     *
     * @return bytes
     */
    public static long getFileSize(File file) {
        // A null or missing file gives 0, a file gives its length, and a directory gives the
        // recursive sum of its children. For example, files of 100 and 250 bytes plus a subfolder
        // holding 50 give 400; an unreadable directory, whose listFiles returns null, adds 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 18231, new Class[]{File.class});
        if (result.isSupported) {
            return (Long) result.result;
        }
        long res = 0;
        if (file != null && file.exists()) {
            //文件直接返回文件大小
            if (file.isFile()) {
                return file.length();
            } else if (file.isDirectory()) {
                //文件夹需要再去递归
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        res += getFileSize(f);
                    }
                }
            }
        }
        return res;
    }

    /**
     * Sorts the given array in place by lastModified and returns that same array: oldest first
     * when asc is true, newest first otherwise.
     */
    public static File[] sortFileListByDate(File[] files, final boolean asc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{files, new Byte(asc ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18232, new Class[]{File[].class, Boolean.TYPE});
        if (result.isSupported) {
            return (File[]) result.result;
        }
        Arrays.sort(files, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Object obj, Object obj2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 18241, new Class[]{Object.class, Object.class});
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return compare((File) obj, (File) obj2);
            }

            public int compare(File f1, File f2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{f1, f2}, this, changeQuickRedirect, false, 18240, new Class[]{File.class, File.class});
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (asc) {
                    return Long.valueOf(f1.lastModified()).compareTo(Long.valueOf(f2.lastModified()));
                }
                // Negating the ascending comparison reverses the order, while files with equal
                // timestamps still compare as 0.
                return -Long.valueOf(f1.lastModified()).compareTo(Long.valueOf(f2.lastModified()));
            }
        });
        return files;
    }

    /**
     * Unlike copyDBToFileSystem, IOException reaches the caller here. tempFile is overwritten, and
     * closing the two channels also closes the caller's input stream and the file output stream
     * they wrap.
     */
    @SuppressLint("infer")
    public static void copyFileFromStream(InputStream inputStream, File tempFile) throws IOException {
        if (PatchProxy.proxy(new Object[]{inputStream, tempFile}, null, changeQuickRedirect, true, 18239, new Class[]{InputStream.class, File.class}).isSupported) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        ReadableByteChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = Channels.newChannel(inputStream);
            fileOutputStream = new FileOutputStream(tempFile);
            outChannel = fileOutputStream.getChannel();
            // available() may report less than the whole stream, so copy in 32 KiB steps until the
            // input is used up.
            long position = 0;
            long transferred;
            // position moves forward by each transferred count, so every chunk is written after
            // the previous one; for example, 70 KiB of input is copied as 32, 32 and 6 KiB, and
            // the next call returns 0.
            while ((transferred = outChannel.transferFrom(inChannel, position, 32 * 1024)) > 0) {
                position += transferred;
            }
        } finally {
            IoUtil.closeSilently(inChannel);
            IoUtil.closeSilently(outChannel);
        }
    }
}
