/*
 * Wraps the price response body as its Data field on top of TrainPalBaseResponseModel. getData is
 * at index 1 and setData at index 2; each defers to an ASMUtils handler when one exists and
 * otherwise uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPGetPriceResponseModel extends TrainPalBaseResponseModel {

    private TPGetPriceResponseDataModel Data;

    public TPGetPriceResponseDataModel getData() {
        if (ASMUtils.getInterface("c8472e4d2018ba3c4b49688989f9bb8e", 1) != null) {
            return (TPGetPriceResponseDataModel) ASMUtils.getInterface("c8472e4d2018ba3c4b49688989f9bb8e", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPGetPriceResponseDataModel data) {
        if (ASMUtils.getInterface("c8472e4d2018ba3c4b49688989f9bb8e", 2) != null) {
            ASMUtils.getInterface("c8472e4d2018ba3c4b49688989f9bb8e", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
