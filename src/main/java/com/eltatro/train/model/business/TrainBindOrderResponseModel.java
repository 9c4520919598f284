/*
 * Unlike the other response models here, its Data is a plain boolean, read through isData, and not
 * a data object. Both accessors defer to an ASMUtils handler at indices 1 and 2 when one is
 * returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindOrderResponseModel extends TrainPalBaseResponseModel {

    private boolean Data;

    public boolean isData() {
        if (ASMUtils.getInterface("08ddb46974b311fd3a909055e7e8ea80", 1) != null) {
            return (boolean) ASMUtils.getInterface("08ddb46974b311fd3a909055e7e8ea80", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    /**
     * The boolean reaches the handler as a Byte, 1 for true and 0 for false, not as a Boolean.
     */
    public void setData(boolean data) {
        if (ASMUtils.getInterface("08ddb46974b311fd3a909055e7e8ea80", 2) != null) {
            ASMUtils.getInterface("08ddb46974b311fd3a909055e7e8ea80", 2).accessFunc(2, new Object[]{new Byte(data ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Data = data;
    }
}
