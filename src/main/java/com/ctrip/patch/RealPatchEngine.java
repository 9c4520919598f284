/*
 * A single process-wide PatchEngine that forwards both calls to a PatchRunner rooted under the
 * app's files directory. On first use the singleton reads a build key from the manifest meta-data.
 * When that key differs from the one saved in SharedPreferences, it wipes the whole patch root,
 * and it then nests the patch root under the key. PatchCenter.init must run first, because
 * construction reads the context and the delegate.
 */
package com.ctrip.patch;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.patch.contract.PatchEngine;

import java.io.File;
import java.io.InputStream;

class RealPatchEngine implements PatchEngine {
    private final PatchEngine innerPatchEngine;
    private static final String PATCH_ROOT_FILE_NAME = "instant_run_hotfix";
    private final String realPatchRootFileName;

    static RealPatchEngine getInstance() {
        return RealPatchEngine.Holder.engine;
    }

    @Override
    public void runAllPatches() {
        innerPatchEngine.runAllPatches();
    }

    @Override
    public int runPatch(String patchName, InputStream patchFileStream) {
        return innerPatchEngine.runPatch(patchName, patchFileStream);
    }

    private RealPatchEngine() {
        String buildKey = getBuildKey();
        clearPatchesIfNeed(buildKey);

        if (TextUtils.isEmpty(buildKey)) {
            realPatchRootFileName = PATCH_ROOT_FILE_NAME;
        } else {
            // Example: the key "123" gives instant_run_hotfix/123 under getFilesDir().
            realPatchRootFileName = PATCH_ROOT_FILE_NAME + File.separator + buildKey;
        }

        File rootFile = new File(PatchConstants.getContext().getFilesDir(), realPatchRootFileName);
        innerPatchEngine = new PatchRunner(rootFile);
    }

    @NonNull
    private String getBuildKey() {
        String key = null;

        try {
            // Any failure here, including absent meta-data, is logged, and the method then returns
            // an empty key.
            key = PatchConstants.getContext()
                    .getPackageManager().getApplicationInfo(PatchConstants.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CTRIP_BUILD_TIMESTAMP");
        } catch (Exception e) {
            PatchConstants.getPatchDelegate().logError(e.getMessage(), e);
        }
        return TextUtils.isEmpty(key) ? "" : key;
    }

    private void clearPatchesIfNeed(String buildKey) {
        String lastBuildKey = SharedPreferenceUtil.getString("last_build_key", "");

        // Matching keys, including the case where both are empty, leave existing patches in place.
        if (TextUtils.equals(lastBuildKey, buildKey)) {
            return;
        }

        try {
            // Deletes the shared root, which removes the patch folders of every build key, not
            // only the current one.
            File rootFile = new File(PatchConstants.getContext().getFilesDir(), PATCH_ROOT_FILE_NAME);

            if (rootFile.exists()) {
                FileUtil.deleteDirectory(rootFile);
            }
        } catch (Exception e) {
            PatchConstants.getPatchDelegate().logError(e.getMessage(), e);
        }

        // An empty key is never saved, so when there is no build key the stored key stays as it
        // was.
        if (!TextUtils.isEmpty(buildKey)) {
            SharedPreferenceUtil.putString("last_build_key", buildKey);
        }
    }


    private static final class Holder {
        /**
         * The class loader initialises engine once, on the first getInstance call, which makes
         * creation lazy without explicit locking.
         */
        private static final RealPatchEngine engine = new RealPatchEngine();
    }

}
