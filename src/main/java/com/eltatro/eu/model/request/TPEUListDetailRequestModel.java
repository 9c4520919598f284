/*
 * Wraps a TPEUListDetailRequestDataModel as the Data of a base request, with getData at index 1
 * and setData at index 2. A non-null ASMUtils.getInterface result takes each call; otherwise the
 * field is read or assigned.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPEUListDetailRequestModel extends TrainPalBaseRequestModel {

    private TPEUListDetailRequestDataModel Data;

    public TPEUListDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("17bc2ab870c07b8a2061ca8088defda2", 1) != null) {
            return (TPEUListDetailRequestDataModel) ASMUtils.getInterface("17bc2ab870c07b8a2061ca8088defda2", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUListDetailRequestDataModel Data) {
        if (ASMUtils.getInterface("17bc2ab870c07b8a2061ca8088defda2", 2) != null) {
            ASMUtils.getInterface("17bc2ab870c07b8a2061ca8088defda2", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
