/*
 * Stand-in for the Robust hot-patch library (com.meituan.robust): a patch's list of the classes it replaces.
 */
package com.meituan.robust;

import java.util.List;

public interface PatchesInfo {
    List<PatchedClassInfo> getPatchedClassesInfo();
}
