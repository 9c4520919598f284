/*
 * Wraps a travel info request body, a class with no fields of its own, as its Data field on top of
 * TrainPalBaseRequestModel. getData and setData use indexes 1 and 2 under this class's key and
 * defer to an ASMUtils handler when one exists.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPGetTravelInfoRequestModel extends TrainPalBaseRequestModel {
    private TPGetTravelInfoRequestDataModel Data;

    public TPGetTravelInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("a3e28821ad522067fcd0031d8cec463b", 1) != null) {
            return (TPGetTravelInfoRequestDataModel) ASMUtils.getInterface("a3e28821ad522067fcd0031d8cec463b", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    /**
     * Null is accepted and stored as is when no handler is found.
     */
    public void setData(TPGetTravelInfoRequestDataModel data) {
        if (ASMUtils.getInterface("a3e28821ad522067fcd0031d8cec463b", 2) != null) {
            ASMUtils.getInterface("a3e28821ad522067fcd0031d8cec463b", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
