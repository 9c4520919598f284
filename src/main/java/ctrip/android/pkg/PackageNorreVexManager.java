/*
 * Tracks native library packages for downloadNewestPackageForNorreVex. A key enters installing
 * before its request and leaves on the callback, and a successful answer records the package id
 * and save path under the same key. Both collections are concurrent, so they can be read while
 * callbacks update them.
 */
package ctrip.android.pkg;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.pkg.util.PackageUtil;

/**
 * Keeps the native library packages (keyed "&lt;abi&gt;.&lt;sdk&gt;") that were downloaded, and
 * which of them are being installed.
 */
public class PackageNorreVexManager {
    private static final Map<String, DynamicPackageInfo> downloaded = new ConcurrentHashMap<>();
    private static final Set<String> installing = ConcurrentHashMap.newKeySet();

    public static class DynamicPackageInfo {
        public String pkgId;
        public String filePath;

        public DynamicPackageInfo(String pkgId, String filePath) {
            this.pkgId = pkgId;
            this.filePath = filePath;
        }
    }

    public static DynamicPackageInfo getPkginfoFromDownload(String key) {
        return key == null ? null : downloaded.get(key);
    }

    static void recordDownload(String key, PackageModel model) {
        // A null package id is stored as "", and a new download replaces the previous entry for
        // the key.
        downloaded.put(key, new DynamicPackageInfo(model.getPkgId() == null ? "" : model.getPkgId(), PackageUtil.toBeSavedDownloadPathForPackageV2(model)));
    }

    /** True while any native library package is being downloaded or installed. */
    public static boolean sInstalling() {
        return !installing.isEmpty();
    }

    static void startInstall(String key) {
        if (key != null) {
            installing.add(key);
        }
    }

    public static void finishInstall(String key) {
        if (key != null) {
            installing.remove(key);
        }
    }
}
