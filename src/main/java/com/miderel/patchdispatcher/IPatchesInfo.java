package com.miderel.patchdispatcher;

import java.util.List;

/**
 * The entry class of a patch dex: it lists each patch class and the class that it fixes.
 */
public interface IPatchesInfo {
    List<PatchClassInfo> getPatches();
}
