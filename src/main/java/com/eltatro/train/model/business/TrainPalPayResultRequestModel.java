/*
 * Wraps one TrainPalPayResultRequestDataModel as Data on top of TrainPalBaseRequestModel. Its
 * getter and setter, at indexes 1 and 2 under this class's key, defer to a handler from
 * ASMUtils.getInterface when present and use the field only when absent.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayResultRequestModel extends TrainPalBaseRequestModel {

    private TrainPalPayResultRequestDataModel Data;

    public TrainPalPayResultRequestDataModel getData() {
        if (ASMUtils.getInterface("5aaed1ae8123d6cda0faec1822b9ea46", 1) != null) {
            return (TrainPalPayResultRequestDataModel) ASMUtils.getInterface("5aaed1ae8123d6cda0faec1822b9ea46", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalPayResultRequestDataModel data) {
        if (ASMUtils.getInterface("5aaed1ae8123d6cda0faec1822b9ea46", 2) != null) {
            ASMUtils.getInterface("5aaed1ae8123d6cda0faec1822b9ea46", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
