package ctrip.android.bundle.hotfix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The hot fix engine under the name the app's start uses: patches come from the app's supplier and
 * are kept, installed and rolled back by {@link HotFixManager}.
 */
public class HotfixEngineV2 {
    private static final HotfixEngineV2 instance = new HotfixEngineV2();

    public interface PatchSupplier {
        IPatch get(String name, File file, InputStream inputStream) throws IOException;
    }

    public static HotfixEngineV2 getInstance() {
        return instance;
    }

    public void setup(final PatchSupplier supplier) {
        HotFixManager.getInstance().setPatchSupplier(new HotFixManager.PatchSupplier() {
            @Override
            public Patch createPatch(String patchName, File parentFile, InputStream inputStream) throws IOException {
                return supplier.get(patchName, parentFile, inputStream);
            }
        });
    }

    public void runAllPatches() {
        HotFixManager.getInstance().runAllPatches();
    }

    public int runPatch(String patchName, String pkgId, InputStream patchStream) {
        return HotFixManager.getInstance().runPatchWithPkgId(patchName, pkgId, patchStream);
    }
}
