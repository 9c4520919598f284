/*
 * Carries the int Version of a garvoria update request. getVersion uses index 1 and setVersion
 * uses index 2. setVersion's argument is autoboxed to Integer for accessFunc, and getVersion
 * unboxes the routed result, so a null there would throw NullPointerException.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPUpdateGarvoriaRequestDataModel extends TrainPalBaseModel {

    private int Version;

    public int getVersion() {
        if (ASMUtils.getInterface("b871941a2256be19b6c3a6d736d332ac", 1) != null) {
            return (Integer) ASMUtils.getInterface("b871941a2256be19b6c3a6d736d332ac", 1).accessFunc(1, new Object[0],
                    this);
        }
        return Version;
    }

    public void setVersion(int version) {
        if (ASMUtils.getInterface("b871941a2256be19b6c3a6d736d332ac", 2) != null) {
            ASMUtils.getInterface("b871941a2256be19b6c3a6d736d332ac", 2).accessFunc(2, new Object[]{version}, this);
        } else {
            Version = version;
        }
    }
}
