/*
 * Keeps a small folder of captured window images under the app's files directory and passes them
 * to the upload queue. saveImageFile first prunes the folder down to four files and then writes
 * the new image, so the new file brings the count back to the startup limit of five. startAppCheck
 * waits three seconds on a background thread and, unless the remote config is disabled, runs three
 * steps in order: rename a fixed-name image to the filename stored in preferences, prune to five
 * files, then queue up to five files. CTUploadFileListManager does the uploading and deletes each
 * file unless its upload fails. Every path is built from getImagesDir, which creates the directory
 * when it is missing.
 */
package ctrip.android.service.upload;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CTCurrentWindowLocalFileManager {
    /**
     * Hook read by PatchProxy.proxy: whenever a call reports isSupported, the method returns the
     * proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String DEFAULT_UPLOAD_CHANNEL = "bbz_baseframework";
    private static final String DIR_NAME = "1663664543507_crash_image";
    private static final int MAX_EXIST_FILE_COUNT = 5;

    /**
     * Package-level entry for the delayed startup task; after the patch check it only forwards to
     * the private method.
     */
    static void startRenameOldFile() {
        AppMethodBeat.i(91550);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26614, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91550);
        } else {
            renameOldFile();
            AppMethodBeat.o(91550);
        }
    }

    /**
     * Forwards maxCount unchanged; the startup task passes 5 here.
     */
    static void startRemoveOldFiles(int maxCount) {
        AppMethodBeat.i(91551);
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount)}, null, changeQuickRedirect, true, 26615, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91551);
            return;
        }
        removeOldFiles(maxCount);
        AppMethodBeat.o(91551);
    }

    static void startUploadLocalFiles() {
        AppMethodBeat.i(91552);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26616, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91552);
        } else {
            uploadLocalFiles();
            AppMethodBeat.o(91552);
        }
    }

    /**
     * Returns whatever CTCurrentWindowImageUtil.writeBytesToFile returns for the full path inside
     * the images folder, or null at once for null bytes or an empty file name.
     */
    static String saveImageFile(byte[] bytes, String fileName) {
        AppMethodBeat.i(91541);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes, fileName}, null, changeQuickRedirect, true, 26605, new Class[]{byte[].class, String.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(91541);
            return result;
        } else if (bytes == null || TextUtils.isEmpty(fileName)) {
            AppMethodBeat.o(91541);
            return null;
        } else {
            // Prunes to 4 so the file written next makes 5. For example, with 6 files present the
            // 2 oldest are deleted, and the write then leaves 5.
            removeOldFiles(4);
            String writeBytesToFile = CTCurrentWindowImageUtil.writeBytesToFile(bytes, getFilePathByName(fileName));
            AppMethodBeat.o(91541);
            return writeBytesToFile;
        }
    }

    /**
     * Queues by path: a path that is already pending is not queued again, and only its callback is
     * replaced.
     */
    static void uploadImageFile(String filePath, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        AppMethodBeat.i(91543);
        if (PatchProxy.proxy(new Object[]{filePath, model, callback}, null, changeQuickRedirect, true, 26607, new Class[]{String.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91543);
            return;
        }
        CTUploadFileListManager.getInstance().addUploadTask(filePath, model, callback);
        AppMethodBeat.o(91543);
    }

    /**
     * Builds the File and creates its parent folder if needed. Any exception gives null; when
     * there is no context the path is only the bare name, getParentFile is null, and the resulting
     * exception ends here.
     */
    private static File getFileByFileName(String fileName) {
        AppMethodBeat.i(91547);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 26611, new Class[]{String.class}, File.class);
        if (proxy.isSupported) {
            File file = (File) proxy.result;
            AppMethodBeat.o(91547);
            return file;
        }
        try {
            File file = new File(getFilePathByName(fileName));
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            AppMethodBeat.o(91547);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(91547);
            return null;
        }
    }

    /**
     * Plain concatenation works because getImagesDir ends with a separator. For example, a dir of
     * files/<DIR_NAME>/ plus a.jpg gives files/<DIR_NAME>/a.jpg.
     */
    private static String getFilePathByName(String fileName) {
        AppMethodBeat.i(91548);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 26612, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(91548);
            return result;
        }
        String path = getImagesDir() + fileName;
        AppMethodBeat.o(91548);
        return path;
    }

    private static final String getImagesDir() {
        AppMethodBeat.i(91549);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26613, new Class[0], String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(91549);
            return result;
        } else if (FoundationContextHolder.context == null) {
            AppMethodBeat.o(91549);
            return "";
        } else {
            // The trailing separator lets callers append a file name directly. mkdirs runs on each
            // lookup, so the folder comes back if it was removed.
            String dirPath = FoundationContextHolder.context.getFilesDir() + File.separator + DIR_NAME + File.separator;
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            AppMethodBeat.o(91549);
            return dirPath;
        }
    }

    /**
     * Called before the delete so the file's name and last-modified time can still be read and
     * sent as a dev trace.
     */
    private static void logRemoveFile(File file) {
        AppMethodBeat.i(91546);
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 26610, new Class[]{File.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91546);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("fileName", file.getName());
        hashMap.put("fileLastModified", Long.valueOf(file.lastModified()));
        UBTLogUtil.logDevTrace("o_bbz_current_window_exceed_delete", hashMap);
        AppMethodBeat.o(91546);
    }

    // Keeps the newest maxCount files and deletes the older ones.
    private static void removeOldFiles(int maxCount) {
        AppMethodBeat.i(91545);
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount)}, null, changeQuickRedirect, true, 26609, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91545);
            return;
        }
        try {
            // Uses the same folder that saveImageFile writes into and that uploadLocalFiles reads
            // from.
            File file = new File(getImagesDir());
            if (file.exists() || file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null when the path is not a listable directory. Nothing needs
                // to be deleted while the count is already within maxCount.
                if (listFiles == null || listFiles.length <= maxCount) {
                    AppMethodBeat.o(91545);
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (int index = 0; index < listFiles.length; index++) {
                    arrayList.add(listFiles[index]);
                }
                // Sorts in ascending lastModified order, so the oldest files come first and can be
                // deleted from the front of the list.
                Collections.sort(arrayList, new Comparator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public int compare(File first, File second) {
                        AppMethodBeat.i(91537);
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 26618, new Class[]{File.class, File.class}, Integer.TYPE);
                        if (proxy.isSupported) {
                            int intValue = ((Integer) proxy.result).intValue();
                            AppMethodBeat.o(91537);
                            return intValue;
                        } else if (first.lastModified() - second.lastModified() > 0) {
                            AppMethodBeat.o(91537);
                            return 1;
                        } else if (first.lastModified() - second.lastModified() < 0) {
                            AppMethodBeat.o(91537);
                            return -1;
                        } else {
                            AppMethodBeat.o(91537);
                            return 0;
                        }
                    }

                    @Override
                    public int compare(Object first, Object second) {
                        AppMethodBeat.i(91538);
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 26619, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (proxy.isSupported) {
                            int intValue = ((Integer) proxy.result).intValue();
                            AppMethodBeat.o(91538);
                            return intValue;
                        }
                        int compare = compare((File) first, (File) second);
                        AppMethodBeat.o(91538);
                        return compare;
                    }
                });
                // Example: 7 files with maxCount 5 gives removeCount 2, so indexes 0 and 1, the
                // two oldest, are logged and deleted.
                int removeCount = arrayList.size() - maxCount;
                if (removeCount > 0) {
                    for (int index = 0; index < removeCount; index++) {
                        File oldFile = (File) arrayList.get(index);
                        logRemoveFile(oldFile);
                        oldFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(91545);
    }

    private static void renameOldFile() {
        AppMethodBeat.i(91544);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26608, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91544);
            return;
        }
        try {
            // Mode 0 is the private preferences mode. The stored "param" JSON holds the upload
            // model from an earlier run.
            SharedPreferences sharedPreferences = FoundationContextHolder.getContext().getSharedPreferences("last_crash_upload_param", 0);
            String string = sharedPreferences.getString("param", null);
            if (TextUtils.isEmpty(string)) {
                AppMethodBeat.o(91544);
                return;
            }
            CTUploadFileImageModel model = (CTUploadFileImageModel) JSON.parseObject(string, CTUploadFileImageModel.class);
            // Without a target filename there is nothing to rename to, so the preferences are left
            // untouched.
            if (model == null || TextUtils.isEmpty(model.filename)) {
                AppMethodBeat.o(91544);
                return;
            }
            // The fixed-name image is renamed into the stored filename inside the same folder.
            // getFileByFileName also creates the folder for the target.
            File fileByFileName = getFileByFileName("1663664543507_crash_image.jpg");
            if (fileByFileName != null && fileByFileName.exists() && fileByFileName.renameTo(getFileByFileName(model.filename))) {
                // Preferences are cleared only after a successful rename, so a missing file or a
                // failed rename leaves them in place and the next startup tries again.
                sharedPreferences.edit().clear().apply();
            }
            AppMethodBeat.o(91544);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(91544);
        }
    }

    public static void startAppCheck() {
        AppMethodBeat.i(91539);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26603, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91539);
        } else {
            // The 3000 ms delay keeps this disk work away from the moment startup begins.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(91536);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26617, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(91536);
                        return;
                    }
                    // The config is checked when the task runs, not when it is scheduled.
                    if (!CTCurrentWindowImageMCDConfig.isDisabled()) {
                        // Order matters: the rename runs first so the renamed file is counted when
                        // pruning, and pruning runs before queuing so that older extras are
                        // deleted rather than uploaded.
                        CTCurrentWindowLocalFileManager.startRenameOldFile();
                        CTCurrentWindowLocalFileManager.startRemoveOldFiles(5);
                        CTCurrentWindowLocalFileManager.startUploadLocalFiles();
                    }
                    AppMethodBeat.o(91536);
                }
            }, 3000L);
            AppMethodBeat.o(91539);
        }
    }

    private static void uploadLocalFiles() {
        AppMethodBeat.i(91542);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26606, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91542);
            return;
        }
        try {
            File file = new File(getImagesDir());
            if (file.exists() || file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length <= 0) {
                    AppMethodBeat.o(91542);
                    return;
                }
                // File.listFiles guarantees no order, so the five files queued are not chosen by
                // age. Anything beyond five waits for a later startup.
                int length = listFiles.length;
                if (length > 5) {
                    length = 5;
                }
                for (int index = 0; index < length; index++) {
                    File imageFile = listFiles[index];
                    CTUploadFileImageModel model = new CTUploadFileImageModel();
                    // The model carries the upload channel and the file's own name. The callback
                    // is null, so when the upload finishes only the task entry is cleared and,
                    // unless it failed, the file is deleted.
                    model.channel = "bbz_baseframework";
                    model.filename = imageFile.getName();
                    uploadImageFile(imageFile.getAbsolutePath(), model, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(91542);
    }

    /**
     * Returns the same literal as DIR_NAME.
     */
    private static final String getDirname() {
        return "1663664543507_crash_image";
    }
}
