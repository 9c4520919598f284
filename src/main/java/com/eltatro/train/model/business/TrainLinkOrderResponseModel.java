/*
 * Holds a single boolean Data result on a TrainPalBaseResponseModel, read through isData and
 * written through setData, each routed through ASMUtils.getInterface first.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainLinkOrderResponseModel extends TrainPalBaseResponseModel {

    private boolean Data;

    public boolean isData() {
        if (ASMUtils.getInterface("906ba95a3bd105e2ac332f942ce7622c", 1) != null) {
            return (boolean) ASMUtils.getInterface("906ba95a3bd105e2ac332f942ce7622c", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(boolean data) {
        if (ASMUtils.getInterface("906ba95a3bd105e2ac332f942ce7622c", 2) != null) {
            // The boolean is sent as a Byte, 1 for true and 0 for false, so setData(true) passes
            // {Byte 1}; the getter instead casts its result to boolean, which needs a Boolean.
            ASMUtils.getInterface("906ba95a3bd105e2ac332f942ce7622c", 2).accessFunc(2, new Object[]{new Byte(data ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Data = data;
    }
}
