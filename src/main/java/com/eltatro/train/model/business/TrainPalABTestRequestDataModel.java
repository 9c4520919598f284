/*
 * Holds the single KeyName string for the request that TrainPalABTestRequestModel wraps as Data.
 * getKeyName uses index 1 and setKeyName uses index 2 under this class's ASMUtils key. Each one
 * defers to a returned handler, and otherwise uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalABTestRequestDataModel extends TrainPalBaseModel {
    private String KeyName;

    public String getKeyName() {
        if (ASMUtils.getInterface("128896efe1a93c232b54bc004d116a2f", 1) != null) {
            return (String) ASMUtils.getInterface("128896efe1a93c232b54bc004d116a2f", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        return KeyName;
    }

    public void setKeyName(String keyName) {
        if (ASMUtils.getInterface("128896efe1a93c232b54bc004d116a2f", 2) != null) {
            // A null keyName is passed on or stored unchanged.
            ASMUtils.getInterface("128896efe1a93c232b54bc004d116a2f", 2).accessFunc(2, new Object[] { keyName },
                    this);
            return;
        }
        KeyName = keyName;
    }
}
