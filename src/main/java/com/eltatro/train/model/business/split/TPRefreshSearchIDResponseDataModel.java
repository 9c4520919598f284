/*
 * Holds the single SplitSearchID returned by a refresh. Its getter and setter use ASMUtils slots 1
 * and 2 under this class's key, and they read or write the field only when getInterface returns
 * null.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPRefreshSearchIDResponseDataModel extends TrainPalBaseModel {
    private String SplitSearchID;

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("29fd832351be77657b19807a405d9b81", 1) != null) {
            return (String) ASMUtils.getInterface("29fd832351be77657b19807a405d9b81", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Null until set, so callers reading a refreshed identifier must allow for null.
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("29fd832351be77657b19807a405d9b81", 2) != null) {
            ASMUtils.getInterface("29fd832351be77657b19807a405d9b81", 2).accessFunc(2, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }
}
