/*
 * Carries a boolean Data flag in a channel-register check response, read and written through the
 * same delegate-or-field pattern with indices 1 and 2.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPCheckChannelRegisterResponseModel extends TrainPalBaseResponseModel {
    private boolean Data;

    public boolean getData() {
        if (ASMUtils.getInterface("c0b7eca5240bc9d2add9f5c2b1731e70", 1) != null) {
            return (boolean) ASMUtils.getInterface("c0b7eca5240bc9d2add9f5c2b1731e70", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(boolean data) {
        if (ASMUtils.getInterface("c0b7eca5240bc9d2add9f5c2b1731e70", 2) != null) {
            // True is sent as Byte 1 and false as Byte 0, while the getter unboxes its delegated
            // result as a Boolean.
            ASMUtils.getInterface("c0b7eca5240bc9d2add9f5c2b1731e70", 2).accessFunc(2, new Object[]{new Byte(data ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Data = data;
    }
}
