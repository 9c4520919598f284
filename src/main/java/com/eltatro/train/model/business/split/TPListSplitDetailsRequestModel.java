/*
 * Wraps a TPListSplitDetailsRequestDataModel as the Data of a request built on
 * TrainPalBaseRequestModel. getData dispatches at index 1 and setData at index 2 under this
 * class's key, and the field is used when ASMUtils returns no handler.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPListSplitDetailsRequestModel extends TrainPalBaseRequestModel {

    private TPListSplitDetailsRequestDataModel Data;

    public TPListSplitDetailsRequestDataModel getData() {
        if(ASMUtils.getInterface("285a76a5b4b7da5be040a1374322e891",1)!=null)
        return (TPListSplitDetailsRequestDataModel)ASMUtils.getInterface("285a76a5b4b7da5be040a1374322e891",1).accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TPListSplitDetailsRequestDataModel data) {
        // With no handler, the data object is stored by reference, so later changes to it show
        // through getData.
        if(ASMUtils.getInterface("285a76a5b4b7da5be040a1374322e891",2)!=null){ASMUtils.getInterface("285a76a5b4b7da5be040a1374322e891",2).accessFunc(2, new Object[]{data}, this);return;}
        Data = data;
    }
}
