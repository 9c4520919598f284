/*
 * Keeps a process-wide registry of hot-fix patches stored under a directory named after the
 * current build ID, and builds each patch through a pluggable PatchSupplier before installing it.
 * setPatchSupplier must run first, because the default supplier throws. runPatch and
 * runPatchWithPkgId take a new patch from a stream, while runAllPatches rescans the build
 * directory and reinstalls what it finds. A name ending in "_rst" asks for a rollback: the
 * matching patch is dropped from the registry and flagged in shared preferences, and the next scan
 * uninstalls it and clears the flag.
 */
package ctrip.android.bundle.hotfix;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Package;
import ctrip.android.bundle.ubt.ActionLogInfo;
import ctrip.foundation.filestorage.CTFileStorageManager;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import app.packagelog.CrnPackageMetrics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class HotFixManager {
    /**
     * Hook checked by every PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile HotFixManager instance;
    private final String buildId;
    /**
     * Keyed by patchName.hashCode(). A patch run as "p1__fixA" is stored under the hash of the
     * full name, but after a rescan it is stored under the hash of its directory name "fixA", so
     * hasPatch checks both forms. The TreeMap iterates by ascending hash, not by install order.
     */
    private final TreeMap<Integer, Patch> patchMap;
    /**
     * Always throws IllegalArgumentException; it only fills patchSupplier until setPatchSupplier
     * replaces it.
     */
    private final PatchSupplier defaultSupplier;
    private PatchSupplier patchSupplier;
    /**
     * Equals patchRootDir/buildId; only this directory is listed, so patches saved under another
     * build ID are never loaded.
     */
    private final File patchBuildDir;
    private final File patchRootDir;
    private final String tag = "hot_fix_v2";

    /**
     * inputStream holds the new patch content when called from runPatch, and is null when
     * initPatches rebuilds a patch that already exists on disk.
     */
    public interface PatchSupplier {
        Patch createPatch(String patchName, File parentFile, InputStream inputStream) throws IOException;
    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test stops two threads from both constructing it.
     */
    public static HotFixManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35172, new Class[0]);
        if (proxy.isSupported) {
            return (HotFixManager) proxy.result;
        }
        if (instance == null) {
            synchronized (HotFixManager.class) {
                if (instance == null) {
                    instance = new HotFixManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops everything up to and including the first "__", so "p1__fixA" becomes "fixA". Because
     * the test is idx > 0, a name with no "__" or one that starts with "__" is returned unchanged.
     */
    @NonNull
    private String stripPkgPrefix(String patchName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName}, this, changeQuickRedirect, false, 35176, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int idx = patchName.indexOf("__");
        if (idx > 0) {
            return patchName.substring(idx + 2);
        }
        return patchName;
    }

    /**
     * Rebuilds the registry from the subdirectories of patchBuildDir, uninstalling any that
     * rollbackPatch flagged instead of registering them.
     */
    private void initPatches() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35180, new Class[0]).isSupported) {
            return;
        }
        LogUtil.i(this.tag, "================init patches start================");
        // Creating the directory means a first launch finds an empty list instead of a missing
        // folder.
        if (!this.patchBuildDir.exists()) {
            this.patchBuildDir.mkdirs();
        }
        // One try surrounds the whole loop, so an exception from createPatch (for example the
        // default supplier's) stops the scan and leaves the remaining directories unregistered.
        try {
            File[] fileList = this.patchBuildDir.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File parentFile : fileList) {
                    if (parentFile.exists() && parentFile.isDirectory()) {
                        String patchName = parentFile.getName();
                        Patch patch = this.patchSupplier.createPatch(patchName, parentFile, null);
                        // The flag key uses the stripped name, matching the key rollbackPatch
                        // writes, e.g. "fixA_has_rollback".
                        String patchFileKey = stripPkgPrefix(patchName);
                        if (SharedPreferenceUtil.getBoolean(patchFileKey + "_has_rollback", false)) {
                            LogUtil.i(this.tag, "删除一个回滚的patch>" + patchFileKey + "result>" + patch.uninstall());
                            // The flag is cleared once the patch is uninstalled, so a later patch
                            // with the same name loads normally on the next scan.
                            SharedPreferenceUtil.putBoolean(patchFileKey + "_has_rollback", false);
                        } else {
                            // The directory name is already stripped, because runPatch creates it
                            // with stripPkgPrefix.
                            this.patchMap.put(Integer.valueOf(patchName.hashCode()), patch);
                            LogUtil.i(this.tag, "initPatch>" + patchName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i(this.tag, "================init patches ends=================patch size>" + this.patchMap.size());
    }

    private boolean hasPatch(String patchName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName}, this, changeQuickRedirect, false, 35182, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only package-prefixed names (containing "__") can count as duplicates; any other name,
        // or null, passes as new.
        if (patchName == null || !patchName.contains("__") || this.patchMap == null || this.patchMap.isEmpty()) {
            return false;
        }
        return this.patchMap.containsKey(Integer.valueOf(patchName.hashCode()))
                || this.patchMap.containsKey(Integer.valueOf(stripPkgPrefix(patchName).hashCode()));
    }

    /**
     * Position of the "_rst" suffix, or -1 when absent or when the name is null or empty.
     */
    private int findRollbackIndex(String patchName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName}, this, changeQuickRedirect, false, 35177, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (!StringUtil.emptyOrNull(patchName)) {
            return patchName.endsWith("_rst") ? patchName.length() - 4 : -1;
        }
        return -1;
    }

    /**
     * Returns 0 after removing the first registered patch whose name contains patchName, ignoring
     * case, and -1 if none matches. The patch is not uninstalled here; it is only dropped from the
     * map and flagged, and initPatches uninstalls it on the next scan. A broad name such as "fix"
     * can match "p1__fixA" as well.
     */
    private int rollbackPatch(String patchName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName}, this, changeQuickRedirect, false, 35178, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        LogUtil.i(this.tag, "================rollback patch start================" + patchName);
        if (!this.patchMap.isEmpty()) {
            for (Map.Entry<Integer, Patch> entry : this.patchMap.entrySet()) {
                String str = this.tag;
                StringBuilder append = new StringBuilder().append("安装了的patch 名字：");
                Patch value = entry.getValue();
                Object obj = "item null";
                if (value != null) {
                    obj = entry.getValue().getPatchName();
                }
                LogUtil.i(str, append.append(obj).toString());
                Patch value2 = entry.getValue();
                if (value2 != null && value2.getPatchName().toLowerCase().contains(patchName.toLowerCase())) {
                    LogUtil.i(this.tag, "mPatchMap patch name key>" + entry.getKey());
                    // Returning right after the removal keeps the for-each loop from advancing
                    // over the modified map.
                    if (this.patchMap.remove(entry.getKey()) != null) {
                        SharedPreferenceUtil.putBoolean(stripPkgPrefix(value2.getPatchName()) + "_has_rollback", true);
                        LogUtil.i(this.tag, "================rollback patch end success================" + patchName);
                        return 0;
                    }
                }
            }
        }
        LogUtil.i(this.tag, "================rollback patch end fail================" + patchName);
        return -1;
    }

    /**
     * Scans the build directory, then calls install on each registered patch whose
     * isPatchInstalled() is true. The single try means the first exception skips all later patches
     * and logs a "o_hotpatch_run_error" trace with its message.
     */
    public void runAllPatches() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35179, new Class[0]).isSupported) {
            return;
        }
        LogUtil.i(this.tag, "================run all patches start================");
        initPatches();
        try {
            if (!this.patchMap.isEmpty()) {
                Iterator<Map.Entry<Integer, Patch>> it = this.patchMap.entrySet().iterator();
                while (it.hasNext()) {
                    Patch patch = it.next().getValue();
                    if (patch != null && patch.isPatchInstalled()) {
                        patch.install();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            HashMap hashMap = new HashMap();
            hashMap.put("error", e.getMessage());
            ActionLogInfo.instance().logTrace("o_hotpatch_run_error", hashMap, null);
        }
        LogUtil.i(this.tag, "================run all patches ends=================");
    }

    public void setPatchSupplier(PatchSupplier patchSupplier) {
        if (PatchProxy.proxy(new Object[]{patchSupplier}, this, changeQuickRedirect, false, 35173, new Class[]{PatchSupplier.class}).isSupported) {
            return;
        }
        LogUtil.i(this.tag, "================setup================" + patchSupplier);
        // The setup line is logged before the null check, so a null supplier is still recorded
        // before the exception.
        if (patchSupplier == null) {
            throw new IllegalArgumentException("patchSupplier must not be null!");
        }
        this.patchSupplier = patchSupplier;
        CrnPackageMetrics.logHotfixLoadStart();
    }

    /**
     * The package ID is prefixed only when both strings are non-empty: ("fixA", "p1") becomes
     * "p1__fixA". Otherwise patchName passes through unchanged.
     */
    public int runPatchWithPkgId(String patchName, String pkgId, InputStream patchStream) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName, pkgId, patchStream}, this, changeQuickRedirect, false, 35174, new Class[]{String.class, String.class, InputStream.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        LogUtil.i(this.tag, "patchName:" + patchName + " pkgId：" + pkgId);
        if (!StringUtil.emptyOrNull(patchName) && !StringUtil.emptyOrNull(pkgId)) {
            patchName = pkgId + "__" + patchName;
        }
        return runPatch(patchName, patchStream);
    }

    /**
     * Return codes: 11 for a duplicate, 2 for an empty name, a null stream, a patch whose
     * isPatchInstalled() is false, or any setup failure. Install failures map to 4, 5, 6 or 10, a
     * rollback request returns rollbackPatch's 0 or -1, and otherwise the result of install() is
     * returned.
     */
    public int runPatch(String patchName, InputStream patchStream) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName, patchStream}, this, changeQuickRedirect, false, 35175, new Class[]{String.class, InputStream.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result;
        LogUtil.i(this.tag, "================run patch start================");
        LogUtil.i(this.tag, "patchName:" + patchName);
        // The duplicate test runs before the argument check; hasPatch returns false for null, so a
        // null name still reaches the code 2 branch.
        if (hasPatch(patchName)) {
            LogUtil.i(this.tag, "patchName duplicate:" + patchName);
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("patchName", patchName);
            UBTLogUtil.logDevTrace("o_hotfix_patch_dup", logMap);
            return 11;
        } else if (StringUtil.emptyOrNull(patchName) || patchStream == null) {
            return 2;
        } else {
            if (!this.patchBuildDir.exists()) {
                this.patchBuildDir.mkdirs();
            }
            try {
                LogUtil.i(this.tag, "patchRootFile:" + this.patchBuildDir.getAbsolutePath());
                // a name carrying the "_rst" suffix asks to roll back the patch named before it
                int rollbackIndex = findRollbackIndex(patchName);
                // "p1__fixA_rst" gives index 8, so the prefix is "p1__fixA" and "fixA" is rolled
                // back. A bare "_rst" gives index 0 and fails the > 0 test, so it is handled as an
                // ordinary patch.
                if (rollbackIndex > 0) {
                    return rollbackPatch(stripPkgPrefix(patchName.substring(0, rollbackIndex)));
                }
                // The directory uses the stripped name, so "p1__fixA" and "p2__fixA" resolve to
                // the same folder.
                File patchParentFile = new File(this.patchBuildDir, stripPkgPrefix(patchName));
                if (!patchParentFile.exists()) {
                    patchParentFile.mkdirs();
                }
                LogUtil.i(this.tag, "patchParentFile:" + patchParentFile.getAbsolutePath());
                Patch thePatch = this.patchSupplier.createPatch(patchName, patchParentFile, patchStream);
                // The patch is registered before the isPatchInstalled check, so a patch that
                // returns 2 here still counts as a duplicate on a later call with the same name.
                this.patchMap.put(Integer.valueOf(patchName.hashCode()), thePatch);
                if (!thePatch.isPatchInstalled()) {
                    return 2;
                }
                try {
                    result = thePatch.install();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof ClassNotFoundException) {
                        return 4;
                    } else if ((e instanceof InstantiationException) || (e instanceof IllegalAccessException)) {
                        return 5;
                    } else if (e instanceof IOException) {
                        return 6;
                    }
                    return 10;
                }
                LogUtil.i(this.tag, "================run patch ends=================");
                return result;
            } catch (Exception e2) {
                e2.printStackTrace();
                HashMap hashMap = new HashMap();
                hashMap.put("hotpatchFile", patchName);
                hashMap.put("error", e2.getMessage());
                ActionLogInfo.instance().logTrace("o_hotpatch_error", hashMap, null);
                return 2;
            }
        }
    }

    /**
     * Only paths and the default supplier are set up here; no directory is created and the
     * registry stays empty until runAllPatches or runPatch fills it.
     */
    private HotFixManager() {
        this.defaultSupplier = new PatchSupplier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // ctrip.android.bundle.hotfix.HotFixManager.PatchSupplier
            public Patch createPatch(String patchName, File parentFile, InputStream inputStream) throws IOException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{patchName, parentFile, inputStream}, this, changeQuickRedirect, false, 35183, new Class[]{String.class, File.class, InputStream.class});
                if (proxy.isSupported) {
                    return (Patch) proxy.result;
                }
                throw new IllegalArgumentException("patchSupplier must be setup!!");
            }
        };
        this.buildId = Package.getPackageBuildID();
        this.patchSupplier = this.defaultSupplier;
        this.patchRootDir = new File(CTFileStorageManager.getInstance().getFolder(), "hotfixV2");
        this.patchBuildDir = new File(this.patchRootDir, this.buildId);
        LogUtil.i(this.tag, "patchRootDir>" + this.patchRootDir);
        LogUtil.i(this.tag, "patchBuildFile>" + this.patchBuildDir);
        // Orders keys by plain Integer comparison; compare delegates to compareKeys, and each has
        // its own proxy hook.
        this.patchMap = new TreeMap<>(new Comparator<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compareKeys(Integer key1, Integer key2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key1, key2}, this, changeQuickRedirect, false, 35184, new Class[]{Integer.class, Integer.class});
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : key1.compareTo(key2);
            }

            @Override // java.util.Comparator
            public int compare(Integer key1, Integer key2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key1, key2}, this, changeQuickRedirect, false, 35185, new Class[]{Object.class, Object.class});
                return proxy.isSupported ? ((Integer) proxy.result).intValue() : compareKeys(key1, key2);
            }
        });
    }
}
