/*
 * Static helpers for the file storage code. They check for mounted external storage, measure and
 * delete folders recursively, and read and write files, reporting I/O failures as null or false.
 * They convert bitmaps, drawables, parcelables and bytes for cached values, keep two web-app
 * settings through FileStorageMMKVUtil, and scan the app's internal and external folders. The
 * writers share one private write method and a close helper that ignores errors, and the
 * statistics scan reuses getFolderSize and collectBigFiles.
 */
package ctrip.foundation.filestorage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.foundation.FoundationContextHolder;

/**
 * File helpers of the file storage module: storage state, sizes, byte-array files, conversions
 * for cached values, and the statistics of the app's folders.
 */
public class FileStorageUtil {

    private static final String KEY_WEB_APP_MAX_COUNT = "webAppMaxCount";
    private static final String KEY_WEB_APP_CLEAR_LEVEL = "webAppClearLevel";
    /**
     * The most files listed in topStatisticsInfo.
     */
    private static final int TOP_FILE_COUNT = 20;

    public static boolean isExternalStorageEnable() {
        // Needs media mounted and an external cache folder for the application; a missing
        // application or any exception gives false.
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && FoundationContextHolder.getApplication() != null
                    && FoundationContextHolder.getApplication().getExternalCacheDir() != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static long getFolderSize(String path) {
        return path == null ? 0 : getFolderSize(new File(path));
    }

    /**
     * Sums file lengths depth-first; a missing path counts 0, and a folder whose listing fails
     * (listFiles returns null) adds nothing.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static void deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete fails on a non-empty folder; failures are ignored,
        // so some files may remain.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Deletes file (recursively) and adds {path, size} to record.
     */
    public static void deleteWithRecord(File file, JSONArray record) {
        if (file == null || !file.exists()) {
            return;
        }
        // Size is measured before deletion, while the files still exist; the entry is added even
        // if part of the deletion failed.
        long size = getFolderSize(file);
        String path = file.getAbsolutePath();
        deleteRecursive(file);
        if (record != null) {
            try {
                JSONObject item = new JSONObject();
                item.put("path", path);
                item.put("size", size);
                record.put(item);
            } catch (Exception ignored) {
            }
        }
    }

    public static byte[] readByteArrayFromFile(String rootPath, String filePath) {
        if (rootPath == null || filePath == null) {
            return null;
        }
        File file = new File(rootPath, filePath);
        // Null for a missing path or a folder; otherwise the whole file is read into memory.
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static boolean writeByteArrayToFile(byte[] data, String rootPath, String folderPath, String fileName) {
        if (data == null || rootPath == null || fileName == null) {
            return false;
        }
        // An empty or null folderPath writes straight into rootPath; missing folders are created
        // and an existing file is overwritten.
        File folder = folderPath == null || folderPath.isEmpty() ? new File(rootPath) : new File(rootPath, folderPath);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        return write(data, new File(folder, fileName), false);
    }

    /**
     * Copies the stream into rootPath/folderPath/fileName (and closes it).
     */
    public static boolean writeFromInputStreamToFile(java.io.InputStream in, String rootPath, String folderPath, String fileName) {
        if (in == null || rootPath == null || fileName == null) {
            return false;
        }
        File folder = folderPath == null || folderPath.isEmpty() ? new File(rootPath) : new File(rootPath, folderPath);
        if (!folder.exists() && !folder.mkdirs()) {
            // The input stream is closed on every path, including this early return.
            close(in);
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    public static boolean appendByteArrayToFile(byte[] data, File file) {
        if (data == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, the write below
            // fails and returns false.
            parent.mkdirs();
        }
        return write(data, file, true);
    }

    private static boolean write(byte[] data, File file, boolean append) {
        FileOutputStream out = null;
        try {
            // append true adds to the end of an existing file; false truncates it first.
            out = new FileOutputStream(file, append);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are ignored so they cannot replace the method's result.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf after the shift handles negative bytes: (byte)0xA0 is -96, -96 >> 4
            // is -6, and -6 & 0xf is 10, giving 'a'; {0x0F, (byte)0xA0} becomes "0fa0".
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and every pixel, alpha included,
        // is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // Returns null when the bytes cannot be decoded as an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // Returns the drawable's own bitmap, not a copy, so changing the result changes the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1 (a ColorDrawable, for example) and are
        // drawn into a 1 x 1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // These bounds stay on the drawable after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmap2Drawable(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Without a context the drawable is built without Resources.
        return context == null ? new BitmapDrawable(bitmap) : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static byte[] parcelable2Bytes(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            // marshall returns the parcel's bytes as a new array, so the parcel can go back to its
            // pool in finally.
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T bytes2Parcelable(byte[] bytes, Parcelable.Creator<T> creator) {
        if (bytes == null || creator == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end, so it must be rewound to 0 before
            // createFromParcel reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * How much the hybrid-package cleaner may delete: 0 (default) normal, 1 more, 2 everything.
     */
    public static int getWebAppClearLevel() {
        return FileStorageMMKVUtil.INSTANCE.getInt(KEY_WEB_APP_CLEAR_LEVEL, 0);
    }

    /**
     * Stores how many hybrid packages are kept (-1: no limit).
     */
    public static void storeWebAppMaxCount(int count) {
        FileStorageMMKVUtil.INSTANCE.setInt(KEY_WEB_APP_MAX_COUNT, count);
    }

    /**
     * The sizes of the app's folders: "totalSize" (Long, bytes), "totalStatisticsInfo" (each
     * top-level folder with its size) and "topStatisticsInfo" (the largest files of at least
     * fileSizeLimitMb megabytes).
     */
    public static Map<String, Object> getTotalStatisticsInfo(int depth, long fileSizeLimitMb) {
        // Megabytes to bytes: 5 gives 5,242,880; 0 makes every file a candidate for the top list.
        long fileSizeLimit = fileSizeLimitMb * 1024 * 1024;
        Map<String, Object> result = new HashMap<>();
        JSONArray folders = new JSONArray();
        List<File> bigFiles = new ArrayList<>();
        long total = 0;
        Context context = FoundationContextHolder.getApplication();
        List<File> roots = new ArrayList<>();
        if (context != null) {
            // The parent of the internal files folder is the app's private data folder, so its
            // other children, such as caches and databases, are counted too.
            File dataDir = context.getFilesDir() == null ? null : context.getFilesDir().getParentFile();
            if (dataDir != null) {
                roots.add(dataDir);
            }
            File external = context.getExternalFilesDir(null);
            // Likewise the parent of the external files folder, which also holds the external
            // cache.
            if (external != null && external.getParentFile() != null) {
                roots.add(external.getParentFile());
            }
        }
        for (File root : roots) {
            File[] children = root.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                // Each top-level child adds to the total and gets its own {path, size} entry, then
                // is searched for big files.
                long size = getFolderSize(child);
                total += size;
                try {
                    JSONObject item = new JSONObject();
                    item.put("path", child.getAbsolutePath());
                    item.put("size", size);
                    folders.put(item);
                } catch (Exception ignored) {
                }
                collectBigFiles(child, fileSizeLimit, bigFiles);
            }
        }
        // Largest first; lengths are read again here, so a file that changed since the scan is
        // ordered by its new size.
        Collections.sort(bigFiles, (a, b) -> Long.compare(b.length(), a.length()));
        JSONArray top = new JSONArray();
        // At most TOP_FILE_COUNT entries; with fewer big files the list is shorter, or empty.
        for (int i = 0; i < bigFiles.size() && i < TOP_FILE_COUNT; i++) {
            try {
                JSONObject item = new JSONObject();
                item.put("path", bigFiles.get(i).getAbsolutePath());
                item.put("size", bigFiles.get(i).length());
                top.put(item);
            } catch (Exception ignored) {
            }
        }
        result.put("totalSize", total);
        result.put("totalStatisticsInfo", folders);
        result.put("topStatisticsInfo", top);
        return result;
    }

    private static void collectBigFiles(File file, long limit, List<File> out) {
        if (file.isFile()) {
            // The limit is inclusive: a file of exactly the limit is kept.
            if (file.length() >= limit) {
                out.add(file);
            }
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collectBigFiles(child, limit, out);
            }
        }
    }
}
