package ctrip.android.bundle.instant_run_hotfix;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bundle.runtime.RuntimeArgs;
import ctrip.android.bundle.ubt.ActionLogInfo;
import ctrip.android.bundle.util.FileUtil;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Patch engine for instant-run hotfixes. Versions below API 21 are not supported.
 *
 */

public class HotfixEngine {
    private static volatile HotfixEngine engine;
    /**
     * Key suffix of the rollback flag
     */
    private static final String ROLLBACK_FLAG = "_has_rollback";
    private TreeMap<Long, PatchItem> mPatchMap;
    /**
     * The folder name of the patch files
     */
    private static final String PATCH_ROOT_FILE_NAME = "instant_run_hotfix";
    private File patchRootFile;

    private HotfixEngine() {
        patchRootFile = new File(RuntimeArgs.androidApplication.getFilesDir(), PATCH_ROOT_FILE_NAME);
        // Keys are modification times in ascending order, so older patch directories are applied
        // first.
        mPatchMap = new TreeMap<>(new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                return o1.compareTo(o2);
            }
        });
    }

    public static HotfixEngine getInstance() {
        if (engine == null) {
            synchronized (HotfixEngine.class) {
                if (engine == null) {
                    engine = new HotfixEngine();
                }
            }
        }
        return engine;
    }

    /**
     * Traverses the folders of the root directory and loads them as patches
     */
    private void initPatches() {
        if (!patchRootFile.exists()) {
            patchRootFile.mkdir();
        }
        try {
            File[] files = patchRootFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.exists() && file.isDirectory()) {
                        String dirPatchName = file.getName();
                        PatchItem item = new PatchItem(dirPatchName, file);
                        // This flag is set by rollbackPatch. The directory is deleted and the flag
                        // cleared on the next startup, not when the rollback is requested.
                        if (SharedPreferenceUtil.getBoolean(dirPatchName + ROLLBACK_FLAG, false)) {
                            item.deletePatchDirectory();
                            SharedPreferenceUtil.putBoolean(dirPatchName + ROLLBACK_FLAG, false);
                        } else {
                            long key = file.lastModified();
                            while (mPatchMap.containsKey(key)) {
                                key++;
                            }
                            mPatchMap.put(key, item);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether the patch name marks a rollback
     *
     * @param patchName Patch Name
     * @return Position of "_rst" in the patch name, or -1
     */
    private int isResetPatch(String patchName) {
        if (!StringUtil.emptyOrNull(patchName)) {
            // For example, "fix01_rst" gives 5 and the prefix "fix01". A name starting with "_rst"
            // gives 0, which runPatch does not treat as a rollback.
            int rstIndex = patchName.endsWith("_rst") ? patchName.length() - 4 : -1;
            return rstIndex;
        }
        return -1;
    }

    /**
     * Roll-back patches are not deleted, but will be deleted on the next startup
     *
     * @param rollbackPatchName Name of patch to rollback
     */
    private int rollbackPatch(String rollbackPatchName) {
        long rollbackPatchLastModifyTime = 0;
        String rollbackDirName = null;
        if (!mPatchMap.isEmpty()) {
            Iterator iterator = mPatchMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pair = (Map.Entry) iterator.next();
                PatchItem item = (PatchItem) pair.getValue();
                // The match is a case-insensitive name test. The first match in ascending time
                // order wins.
                if (item != null && item.getPatchName().equalsIgnoreCase(rollbackPatchName)) {
                    rollbackPatchLastModifyTime = (Long) pair.getKey();
                    rollbackDirName = item.getPatchName();
                    break;
                }
            }
        }
        // A key of 0 counts as no match. The flag is keyed by the matched patch's directory name,
        // which is how initPatches reads it.
        if (rollbackPatchLastModifyTime > 0) {
            mPatchMap.remove(rollbackPatchLastModifyTime);
            SharedPreferenceUtil.putBoolean(rollbackDirName + ROLLBACK_FLAG, true);
            return 0;
        }
        return -1;
    }

    private boolean isInsidePatchRoot(File file) throws IOException {
        // The trailing separator stops a sibling such as "instant_run_hotfix2" from passing.
        // Canonical paths resolve ".." in the patch name.
        String rootPath = patchRootFile.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(rootPath);
    }

    /**
     * Clean up all patch files
     */
    public void clearPatches() {
        if (patchRootFile.exists()) {
            FileUtil.deleteDirectory(patchRootFile);
        }
    }

    /**
     * Traverse all patches
     */
    public void runAllPatches() {
        initPatches();
        if (!mPatchMap.isEmpty()) {

            Set<Map.Entry<Long, PatchItem>> entrySet = mPatchMap.entrySet();
            // A patch that throws is reported as o_hotpatch_run_error and the rest still run.
            for (Map.Entry<Long, PatchItem> entry : entrySet) {
                try {
                    PatchItem item = entry.getValue();
                    if (item != null && item.isPatchValid()) {
                        item.patch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Map<String, String> errorMap = new HashMap<>();
                    errorMap.put("error", e.getMessage());
                    ActionLogInfo.instance().logTrace("o_hotpatch_run_error", errorMap, null);
                }
            }

        }
    }

    /**
     * Program external call patch method
     *
     * @param patchName Patch name
     * @param inputStream Stream of the patch content
     * @return Res_Success = 0; Res_Invalid = 1; Res_Invalid_Params = 2; Res_Invalid_Path = 3;
     * Res_Class_Not_Found = 4; Res_Method_Not_Found = 5; Res_IOException = 6; other errors = 10
     */
    public int runPatch(String patchName, InputStream inputStream) {
        // Below API 21 this returns 1 and records a metric without touching disk.
        if (Build.VERSION.SDK_INT < 21) {
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("hotpatchFile", patchName);
            errorMap.put("error", "hotfix is not supported for current api version");
            ActionLogInfo.instance().logMetrics("o_hotpatch_error", 1.0, errorMap);
            return 1;
        }
        if (StringUtil.emptyOrNull(patchName) || inputStream == null) {
            return 2;
        }
        if (!patchRootFile.exists()) {
            patchRootFile.mkdir();
        }
        try {
            int rollbackIndex = isResetPatch(patchName);
            // Rollback requests write nothing to disk. This returns 0 when a loaded patch was
            // removed, or -1 when none matched.
            if (rollbackIndex > 0) {
                return rollbackPatch(patchName.substring(0, rollbackIndex));
            }
            File zipPatchFile = new File(patchRootFile, patchName);
            if (!isInsidePatchRoot(zipPatchFile)) {
                return 3;
            }
            if (!zipPatchFile.exists()) {
                zipPatchFile.mkdirs();
            }

            PatchItem item = new PatchItem(patchName, zipPatchFile, inputStream);
            // The item stays in the map even if validation or patching fails.
            mPatchMap.put(zipPatchFile.lastModified(), item);

            if (item.isPatchValid()) {
                try {
                    return item.patch();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exception types are mapped to the result codes documented above.
                    if (e instanceof ClassNotFoundException) {
                        return 4;
                    } else if (e instanceof InstantiationException || e instanceof IllegalAccessException) {
                        return 5;
                    } else if (e instanceof IOException) {
                        return 6;
                    } else {
                        return 10;
                    }
                }
            } else {
                return 3;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("hotpatchFile", patchName);
            errorMap.put("error", e.getMessage());
            ActionLogInfo.instance().logTrace("o_hotpatch_error", errorMap, null);
            return 3;
        }
    }
}
