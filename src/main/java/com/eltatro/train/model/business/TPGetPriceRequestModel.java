/*
 * Wraps a price request body as its Data field on top of TrainPalBaseRequestModel. getData uses
 * index 1 and setData uses index 2 under this class's key; each goes to an ASMUtils handler when
 * one exists and to the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPGetPriceRequestModel extends TrainPalBaseRequestModel {

    private TPGetPriceRequestDataModel Data;

    public TPGetPriceRequestDataModel getData() {
        if (ASMUtils.getInterface("983e21745a970b9d898caf23072fb1fd", 1) != null) {
            return (TPGetPriceRequestDataModel) ASMUtils.getInterface("983e21745a970b9d898caf23072fb1fd", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPGetPriceRequestDataModel data) {
        if (ASMUtils.getInterface("983e21745a970b9d898caf23072fb1fd", 2) != null) {
            ASMUtils.getInterface("983e21745a970b9d898caf23072fb1fd", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
