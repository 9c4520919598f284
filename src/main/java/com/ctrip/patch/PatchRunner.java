/*
 * Runs the patches stored under one root directory, one subdirectory per patch name, and keeps
 * them in a TreeMap whose long keys come from directory modification times. runAllPatches rescans
 * the root and tries every valid patch in ascending key order, only logging failures. runPatch
 * saves one incoming patch, applies it at once and returns an integer code. A name ending in _rst
 * instead marks the named patch for rollback, and initPatches deletes that directory during a
 * later runAllPatches. Rollback flags live in SharedPreferences so they survive restarts.
 */
package com.ctrip.patch;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ctrip.patch.contract.PatchEngine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class PatchRunner implements PatchEngine {
    private static final String ROLLBACK_FLAG = "_has_rollback";

    @NonNull
    private TreeMap<Long, PatchItem> mPatchMap;

    @NonNull
    private File patchRootFile;

    PatchRunner(@NonNull File patchRootFile) {
        this.patchRootFile = patchRootFile;
        mPatchMap = new TreeMap<>(new Comparator<Long>() {
            @Override
            public int compare(Long lhs, Long rhs) {
                return lhs.compareTo(rhs);
            }
        });
    }

    @Override
    public void runAllPatches() {
        Log.i("instant-run hotfix","================run all patches start================");
        initPatches();
        if (!mPatchMap.isEmpty()) {
            Set<Map.Entry<Long, PatchItem>> entrySet = mPatchMap.entrySet();
            for (Map.Entry<Long, PatchItem> entry : entrySet) {
                try {
                    PatchItem entryValue = entry.getValue();
                    // Invalid zips are skipped without a report. The return code of patch() is
                    // ignored here, and a throw from one patch does not stop the remaining ones.
                    if (entryValue != null && entryValue.isValidPatchFile()) {
                        entryValue.patch();
                    }
                } catch (Throwable t) {
                    Log.e("instant-run hotfix", t.getMessage(), t);
                    Map<String, Object> metricData = new HashMap<>();
                    metricData.put("error", t.getMessage());
                    PatchConstants.getPatchDelegate().logMetric("o_hotpatch_run_error", 1, metricData);
                }
            }
        }
        Log.i("instant-run hotfix","================run all patches ends=================");
    }

    @Override
    public int runPatch(String patchName, InputStream patchFileStream) {
        Log.i("instant-run hotfix","================run patch start================");
        // Below API 21 nothing is written to disk; a metric is reported and 1 is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Map<String, Object> metricData = new HashMap<>();
            String key = "hotpatchFile";
            metricData.put(key, patchName);
            String metricErrorKey = "error";
            metricData.put(metricErrorKey, "hotfix is not supported for current api version");
            PatchConstants.getPatchDelegate().logMetric("o_hotpatch_error", 1, metricData);
            return 1;
        }
        // An empty name or a null stream returns 2.
        if (!TextUtils.isEmpty(patchName) && patchFileStream != null) {
            if (!patchRootFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                patchRootFile.mkdirs();
            }
            try {
                Log.i("instant-run hotfix","patchRootFile:" + patchRootFile.getAbsolutePath());

                int index;
                // Example: "fixA_rst" has length 8, so index is 4 and fixA is rolled back. In this
                // case the stream is not read.
                if ((index = isResetPatch(patchName)) > 0) {
                    return rollbackPatch(patchName.substring(0, index));
                }

                // The patch name is used directly as the directory name under the root.
                File patchParentFile = new File(patchRootFile, patchName);
                if (!patchParentFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    patchParentFile.mkdirs();
                }

                Log.i("instant-run hotfix","patchParentFile:" + patchParentFile.getAbsolutePath());

                PatchItem patchItem = new PatchItem(patchName, patchParentFile, patchFileStream);
                // The item goes into the map before validation, so it is present for a later
                // rollback even if the check below fails.
                mPatchMap.put(patchParentFile.lastModified(), patchItem);
                if (!patchItem.isValidPatchFile()) {
                    return 3;
                }
                int patchRet = -1;
                // Throwables map to codes: ClassNotFoundException gives 4, NoSuchMethodError 5,
                // IOException 6 and anything else 10. patch() itself can return 0, 4, 7, 8 or 9.
                try {
                    patchRet = patchItem.patch();
                } catch (Throwable t) {
                    Log.e("instant-run hotfix", t.getMessage(), t);
                    if(t instanceof ClassNotFoundException){
                        return 4;
                    }else if(t instanceof NoSuchMethodError){
                        return 5;
                    }else if(t instanceof IOException){
                        return 6;
                    }

                    return 10;
                }

                Log.i("instant-run hotfix","================run patch ends=================");
                return patchRet;
            } catch (IOException e) {
                e.printStackTrace();
                Map<String, Object> metricData = new HashMap<>();
                String key = "hotpatchFile";
                metricData.put(key, patchName);
                String metricErrorKey = "error";
                metricData.put(metricErrorKey, e.getMessage());
                PatchConstants.getPatchDelegate().logMetric("o_hotpatch_error", 1, metricData);
                return 3;
            }
        } else {
            return 2;
        }
    }

    /**
     * Returns the name's length without the four-character _rst suffix, or -1 otherwise. A name
     * that is exactly "_rst" gives 0, which runPatch's > 0 test does not treat as a rollback.
     */
    private int isResetPatch(String patchName) {
        if (!TextUtils.isEmpty(patchName)) {
            return patchName.endsWith("_rst") ? patchName.length() - 4 : -1;
        } else {
            return -1;
        }
    }

    /**
     * Takes the first entry whose name equals patchName, ignoring case, removes it from the map
     * and sets a persistent flag so initPatches deletes its directory later. Returns 0 on success
     * and -1 when no entry matched.
     */
    private int rollbackPatch(String patchName) {
        Log.i("instant-run hotfix","================rollback patch start================");
        int ret = -1;
        long key = 0;
        String rollbackDirName = null;
        if (!mPatchMap.isEmpty()) {
            Set<Map.Entry<Long, PatchItem>> entrySet = mPatchMap.entrySet();
            for (Map.Entry<Long, PatchItem> entry : entrySet) {
                PatchItem entryValue = entry.getValue();
                if (entryValue != null && entryValue.getPatchName().equalsIgnoreCase(patchName)) {
                    key = entry.getKey();
                    rollbackDirName = entryValue.getPatchName();
                    break;
                }
            }
        }
        // key stays 0 when nothing matched, so an entry actually stored under key 0 is treated as
        // not found.
        if (key > 0) {
            mPatchMap.remove(key);
            SharedPreferenceUtil.putBoolean(rollbackDirName + ROLLBACK_FLAG, true);
            return 0;
        }
        Log.i("instant-run hotfix","================rollback patch end================");
        return ret;
    }

    private void initPatches() {
        Log.i("instant-run hotfix","================init patches start================");
        File patchFile = patchRootFile;
        if (!patchFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            patchFile.mkdirs();
        }
        File patches[] = patchFile.listFiles();
        if (patches != null && patches.length > 0) {
            for (File patchDir : patches) {
                if (patchDir.exists() && patchDir.isDirectory()) {
                    boolean hasRollback = false;
                    String patchName = patchDir.getName();
                    PatchItem patchItem = new PatchItem(patchName, patchDir);
                    // Directories flagged by an earlier rollback are deleted here and their flag
                    // is cleared, instead of being loaded.
                    hasRollback = SharedPreferenceUtil.getBoolean(patchName + ROLLBACK_FLAG, false);
                    if (hasRollback) {
                        //延时清理
                        patchItem.deletePatchDir();
                        SharedPreferenceUtil.putBoolean(patchName + ROLLBACK_FLAG, false);
                    } else {
                        long patchKey = patchDir.lastModified();
                        // Directories with equal modification times get the next free key; for
                        // example, two at 1000 become 1000 and 1001, so neither entry overwrites
                        // the other.
                        while (mPatchMap.containsKey(patchKey)) {
                            patchKey++;
                        }
                        mPatchMap.put(patchKey, patchItem);
                    }
                }
            }
        }
        Log.i("instant-run hotfix","================init patches ends=================");
    }
}
