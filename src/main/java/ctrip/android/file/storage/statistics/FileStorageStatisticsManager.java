/*
 * Deletes folders and files named in a remote config, then measures app storage and reports it.
 * The public entry point waits for the config category, turns its blacklist entries into real
 * paths and deletes them, collecting each removal into one record array. It hands that array to
 * the optional config hooks and then traces it. When statistics are on, it compares the measured
 * total with a megabyte limit. It lets the hooks clean up, then reports the sizes and may reset
 * the stored web app max count.
 */
package ctrip.android.file.storage.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.filestorage.util.CTFileStorageTraceUtil;
import ctrip.foundation.filestorage.util.FileStorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FileStorageStatisticsManager {

    /**
     * Megabytes; the default 500 becomes 524,288,000 bytes when scaled.
     */
    private static final int DEFAULT_TOTAL_WARNING_SIZE = 500;
    /**
     * Passed unchanged as the second argument of every getTotalStatisticsInfo call.
     */
    private static final int DEFAULT_FILE_WARNING_SIZE = 5;
    /**
     * These tokens go to replaceAll as regexes, but they hold no metacharacters, so each matches
     * literally.
     */
    private static final String INTERNAL_FILE = "InternalFile";
    private static final String INTERNAL_ROOT = "InternalRoot/";
    private static final String INTERNAL_CACHE = "InternalCache";
    private static final String EXTERNAL_FILE = "ExternalFile";
    private static final String EXTERNAL_CACHE = "ExternalCache";

    /**
     * All work runs inside the callback once the config category is ready. Any exception in it is
     * caught and printed, so a bad config never reaches the caller.
     */
    public static void staticsByConfig(final Context context,final IFileStorageStatisticsConfig statisticsConfig){
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("fileStorageStatisticsConfig", new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(CtripMobileConfigManager.CtripMobileConfigModel model) {
                try {
                    if (model == null || model.configJSON() == null) {
                        return;
                    }
                    final JSONObject cloudJson = model.configJSON();
                    // Defaults to true, so deletion runs unless the config sets this key to false.
                    // The same record array is shared by the real-path deletion and the
                    // localFolderClean hook before it is traced.
                    if (model.configJSON().optBoolean("openBlackListFolderDelete", true)) {
                        final JSONArray deleteRecord = new JSONArray();
                        List<String> list = new ArrayList<>();
                        org.json.JSONArray blackList = cloudJson.optJSONArray("android_blackList");
                        if (blackList != null && blackList.length() > 0) {
                            for (int i = 0; i < blackList.length(); i++) {
                                list.add(blackList.optString(i));
                            }
                        }
                        deleteBlackListFolder(context, deleteRecord, list);
                        if (statisticsConfig != null) {
                            statisticsConfig.localFolderClean(deleteRecord, cloudJson);
                        }
                        CTFileStorageTraceUtil.traceDeleteRecord(deleteRecord);
                    }
                    // Unlike deletion, statistics default to off when the key is absent.
                    final boolean openStatistics = cloudJson.optBoolean("openPathSizeStatistics");
                    final int totalSizeLimit = cloudJson.optInt("totalSizeLimitStatistics", DEFAULT_TOTAL_WARNING_SIZE);
                    final int fileSizeLimit = cloudJson.optInt("fileSizeLimitStatistics", DEFAULT_FILE_WARNING_SIZE);

                    if (openStatistics) {
                        Map<String,Object> tempMap = FileStorageUtil.getTotalStatisticsInfo(0,fileSizeLimit);
                        // Unboxing throws if the map lacks the key; the outer catch absorbs it.
                        final long totalSize = (long)tempMap.get("totalSize");
                        // Evaluation is left to right: totalSizeLimit * 1024 is int arithmetic
                        // before the long factor applies.
                        long sizeLimit = totalSizeLimit * 1024 * 1024L;
                        // At or above the limit, storage is measured again after cleaning, and the
                        // before and after sizes are reported with the flag true.
                        if (totalSize >= sizeLimit) {
                            if (statisticsConfig != null) {
                                // Restore and trace happen only if the implementation calls
                                // fileCleanDone; if it never does, nothing is reported.
                                statisticsConfig.doWhenFileTotalSizeBeyondLimit(cloudJson, new IFileCleanListener() {
                                    @Override
                                    public void fileCleanDone() {
                                        Map<String,Object> tempMap2 = FileStorageUtil.getTotalStatisticsInfo(0,fileSizeLimit);
                                        long lastTotalSize = (long)tempMap2.get("totalSize");
                                        tryRestoreWebAppMaxCount(totalSizeLimit * 1024 * 1024L, lastTotalSize);
                                        CTFileStorageTraceUtil.traceStatisticsInfo(totalSize,
                                                lastTotalSize,
                                                true,
                                                (JSONArray) tempMap2.get("totalStatisticsInfo"),
                                                (JSONArray) tempMap2.get("topStatisticsInfo"));
                                    }
                                });
                            } else {
                                // Without hooks no cleaning happens, but storage is still measured
                                // again, so both sizes are reported much as in the hook path.
                                Map<String,Object> tempMap2 = FileStorageUtil.getTotalStatisticsInfo(0,fileSizeLimit);
                                long lastTotalSize = (long)tempMap2.get("totalSize");
                                tryRestoreWebAppMaxCount(sizeLimit, lastTotalSize);
                                CTFileStorageTraceUtil.traceStatisticsInfo(totalSize,
                                        lastTotalSize,
                                        true,
                                        (JSONArray) tempMap2.get("totalStatisticsInfo"),
                                        (JSONArray) tempMap2.get("topStatisticsInfo"));
                            }
                        } else {
                            // Below the limit no second measurement is taken: the first snapshot
                            // is reported as both sizes, with the flag false.
                            if (statisticsConfig != null) {
                                statisticsConfig.doWhenFileTotalSizeBelowLimit(cloudJson, new IFileCleanListener() {
                                    @Override
                                    public void fileCleanDone() {
                                        tryRestoreWebAppMaxCount(totalSizeLimit * 1024 * 1024L, totalSize);
                                        CTFileStorageTraceUtil.traceStatisticsInfo(totalSize,
                                                totalSize,
                                                false,
                                                (JSONArray) tempMap.get("totalStatisticsInfo"),
                                                (JSONArray) tempMap.get("topStatisticsInfo"));
                                    }
                                });
                            } else {
                                tryRestoreWebAppMaxCount(sizeLimit, totalSize);
                                CTFileStorageTraceUtil.traceStatisticsInfo(totalSize,
                                        totalSize,
                                        false,
                                        (JSONArray) tempMap.get("totalStatisticsInfo"),
                                        (JSONArray) tempMap.get("topStatisticsInfo"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Resets the web app max count once the used size is more than 50 MB below the limit.
    private static void tryRestoreWebAppMaxCount(long limitSize, long curSize) {
        // At or over the limit the stored count is left untouched.
        if (limitSize <= curSize) {
            return;
        }

        // With a 500 MB limit, 400 MB used leaves a 100 MB gap and stores -1; 460 MB used leaves
        // 40 MB and changes nothing.
        if (limitSize - curSize > 50 * 1024 * 1024L) {
            FileStorageUtil.storeWebAppMaxCount(-1);
        }
    }

    /**
     * Entries are handled one by one, and deleteRealFolder catches its own exceptions, so one bad
     * path does not stop the rest.
     */
    private static void deleteBlackListFolder(Context context, JSONArray deleteRecord, List<String> blackList) {
        if (blackList == null || blackList.isEmpty()) {
            return;
        }
        for (String folderPath : blackList) {
            deleteRealFolder(context, deleteRecord, folderPath);
        }
    }

    public static void deleteRealFolder(Context context, JSONArray deleteRecord, String folderPath) {
        if (TextUtils.isEmpty(folderPath) || context == null) {
            return;
        }
        try {
            // String.split drops trailing empty segments, so "InternalFile" or "InternalFile/"
            // gives one segment and deletes nothing.
            String[] nameArray = folderPath.split("/");
            if (nameArray.length < 2) {
                return;
            }
            // A last segment of "<REGEX>pattern" deletes every entry of the parent folder whose name matches the pattern.
            if (nameArray[nameArray.length - 1].startsWith("<REGEX>")) {
                // Seven is the length of "<REGEX>". For "InternalCache/<REGEX>.*\.tmp" this leaves
                // the pattern ".*\.tmp".
                String fileNameRe = nameArray[nameArray.length - 1].substring(7);
                if (TextUtils.isEmpty(fileNameRe)) {
                    return;
                }
                // Cutting off only the last segment keeps the trailing slash, giving
                // "InternalCache/" in the example above.
                String path = folderPath.substring(0, folderPath.length() - nameArray[nameArray.length - 1].length());
                String realPath = formatRealPath(context, path);
                if (TextUtils.isEmpty(realPath)) {
                    return;
                }
                File file = new File(realPath);
                // listFiles returns null for unreadable directories, which would break the loop
                // below.
                if (!file.exists() || !file.isDirectory() || file.listFiles() == null) {
                    return;
                }
                File[] files = file.listFiles();
                for (File itemFile : files) {
                    // Pattern.matches needs the whole name to match. An invalid pattern throws
                    // PatternSyntaxException, which the catch below absorbs.
                    if (Pattern.matches(fileNameRe, itemFile.getName())) {
                        FileStorageUtil.deleteWithRecord(itemFile, deleteRecord);
                    }
                }
            } else {
                // Without a regex the resolved path itself, file or folder, is deleted and
                // recorded.
                String realPath = formatRealPath(context, folderPath);
                if (TextUtils.isEmpty(realPath)) {
                    return;
                }

                File file = new File(realPath);
                FileStorageUtil.deleteWithRecord(file, deleteRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the placeholder prefixes with the app's actual storage directories.
    private static String formatRealPath(Context context, String destPath) {
        // A null result tells the callers to skip the entry.
        if (TextUtils.isEmpty(destPath) || context == null) {
            return null;
        }
        // Placeholders are replaced anywhere in the string, not just at the start. If external
        // storage is unavailable, an external placeholder throws here, and deleteRealFolder catches it.
        String realPath = destPath.replaceAll(INTERNAL_FILE, context.getFilesDir().getAbsolutePath())
                .replaceAll(INTERNAL_CACHE, context.getCacheDir().getAbsolutePath());
        // The contains check means the external directory is only looked up when the path names
        // it, so paths that only use internal storage still resolve.
        if (realPath.contains(EXTERNAL_FILE)) {
            realPath = realPath.replaceAll(EXTERNAL_FILE, context.getExternalFilesDir(null).getAbsolutePath());
        }
        if (realPath.contains(EXTERNAL_CACHE)) {
            realPath = realPath.replaceAll(EXTERNAL_CACHE, context.getExternalCacheDir().getAbsolutePath());
        }
        // "InternalRoot/" swallows its slash. On API 24 and up it becomes the data dir plus
        // "/app_", so "InternalRoot/webview" ends in "/app_webview". Earlier, getDir("") gives a
        // directory named "app_", which yields the same form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            realPath = realPath.replaceAll(INTERNAL_ROOT, context.getDataDir().getAbsolutePath() + File.separator + "app_");
        } else {
            realPath = realPath.replaceAll(INTERNAL_ROOT, context.getDir("", Context.MODE_PRIVATE).getAbsolutePath());
        }
        return realPath;
    }
}
