/*
 * Holds the boolean Data result of a set-password response on top of TrainPalBaseResponseModel.
 * Its accessors defer to ASMUtils.getInterface when it answers non-null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPSetPasswordResponseModel extends TrainPalBaseResponseModel {
    private boolean Data;

    public boolean getData() {
        if (ASMUtils.getInterface("f38224f6919fd23b5e0d80763497891c", 1) != null) {
            // The routed Boolean is unboxed, so a null from accessFunc would throw
            // NullPointerException.
            return (Boolean) ASMUtils.getInterface("f38224f6919fd23b5e0d80763497891c", 1).accessFunc(1, new Object[0],
                    this);
        }
        return Data;
    }

    public void setData(boolean data) {
        if (ASMUtils.getInterface("f38224f6919fd23b5e0d80763497891c", 2) != null) {
            // The flag crosses into accessFunc as a Byte, so true becomes 1 and false becomes 0.
            ASMUtils.getInterface("f38224f6919fd23b5e0d80763497891c", 2).accessFunc(2,
                    new Object[]{new Byte(data ? (byte) 1 : (byte) 0)}, this);
        } else {
            Data = data;
        }
    }
}
