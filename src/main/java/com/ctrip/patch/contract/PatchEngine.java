/*
 * Declares running every patch, or one named patch read from a stream, returning an int.
 */
package com.ctrip.patch.contract;

import java.io.InputStream;

public interface PatchEngine {

    void runAllPatches();

    int runPatch(String patchName, InputStream inputStream);

}
