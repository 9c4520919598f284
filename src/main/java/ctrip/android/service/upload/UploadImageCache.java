/*
 * Keeps a small folder of image files under the app's files directory and hands cached paths to
 * the upload queue. cacheImage first trims the folder to its four most recently modified files,
 * then writes the new bytes, so about five files remain afterwards. Each trimmed file is logged as
 * a dev trace before deletion. uploadImage just forwards to UploadFileListManager, which deletes a
 * file once its upload ends with any status but FAIL.
 */
package ctrip.android.service.upload;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class UploadImageCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain concatenation works because getCacheDir ends with a separator. Without a context
     * getCacheDir returns "", so the result is just fileName.
     */
    private static String resolveCachePath(String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 51183, new Class[]{String.class});
        return result.isSupported ? (String) result.result : getCacheDir() + fileName;
    }

    /**
     * Returns the written file's absolute path, or null for null bytes, an empty name or a failed
     * write.
     */
    static String cacheImage(byte[] bytes, String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes, fileName}, null, changeQuickRedirect, true, 51176, new Class[]{byte[].class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (bytes == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Trimming happens before the write, so the file being written is never a deletion
        // candidate.
        trimCache(4);
        return UploadImageUtil.saveBytesToFile(bytes, resolveCachePath(fileName));
    }

    /**
     * Lists the folder, sorts by lastModified ascending and deletes the oldest surplus. For
     * example, 7 files with maxCount 4 give size 3, and the three oldest go. Nothing happens when
     * listFiles returns null or there are at most maxCount files; any exception is printed and
     * swallowed.
     */
    private static void trimCache(int maxCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount)}, null, changeQuickRedirect, true, 51180, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        try {
            File file = new File(getCacheDir());
            if (file.exists() || file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > maxCount) {
                    ArrayList list = new ArrayList();
                    for (File item : files) {
                        list.add(item);
                    }
                    // Oldest files first
                    Collections.sort(list, new Comparator() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public int compareByModified(File file, File file2) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{file, file2}, this, changeQuickRedirect, false, 51189, new Class[]{File.class, File.class});
                            if (result.isSupported) {
                                return ((Integer) result.result).intValue();
                            }
                            return Long.compare(file.lastModified(), file2.lastModified());
                        }

                        public int compare(Object obj, Object obj2) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 51190, new Class[]{Object.class, Object.class});
                            if (result.isSupported) {
                                return ((Integer) result.result).intValue();
                            }
                            return compareByModified((File) obj, (File) obj2);
                        }
                    });
                    int size = list.size() - maxCount;
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            File file2 = (File) list.get(i);
                            // Logged first because the name and timestamp cannot be read once the
                            // file is gone.
                            logExceededDelete(file2);
                            file2.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the deleted file's name and lastModified time under a dev-trace key.
     */
    private static void logExceededDelete(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 51181, new Class[]{File.class}).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("fileName", file.getName());
        hashMap.put("fileLastModified", Long.valueOf(file.lastModified()));
        UBTLogUtil.logDevTrace("o_bbz_current_window_exceed_delete", hashMap);
    }

    /**
     * Builds filesDir + separator + fixed folder name + separator and creates the folder if
     * missing. The trailing separator is what resolveCachePath relies on.
     */
    private static final String getCacheDir() {
        StringBuilder sb = new StringBuilder();
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51184, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (FoundationContextHolder.context == null) {
            return "";
        }
        sb.append(String.valueOf(FoundationContextHolder.context.getFilesDir()));
        sb.append(File.separator);
        sb.append("1663664543507_crash_image");
        sb.append(File.separator);
        String path = sb.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Only queues the path; whether that file exists and is still present is left to the upload
     * task.
     */
    static void uploadImage(String filePath, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{filePath, model, callback}, null, changeQuickRedirect, true, 51178, new Class[]{String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }
        UploadFileListManager.getInstance().enqueue(filePath, model, callback);
    }
}
