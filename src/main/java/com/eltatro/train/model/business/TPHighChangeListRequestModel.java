/*
 * Wraps a TPHighChangeListRequestDataModel as the Data payload of a TrainPalBaseRequestModel. Its
 * getter and setter are routed through ASMUtils the same way as the data model's accessors, under
 * a separate key string with indices 1 and 2.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPHighChangeListRequestModel extends TrainPalBaseRequestModel{
    private TPHighChangeListRequestDataModel Data;

    public TPHighChangeListRequestDataModel getData() {
        if(ASMUtils.getInterface("88b4f8ecb811b6d34f0f17acb192a78c", 1) != null) return (TPHighChangeListRequestDataModel) ASMUtils.getInterface("88b4f8ecb811b6d34f0f17acb192a78c", 1).accessFunc(1, new Object[0], this );
        return Data;
    }

    public void setData(TPHighChangeListRequestDataModel data) {
        if(ASMUtils.getInterface("88b4f8ecb811b6d34f0f17acb192a78c", 2) != null) { ASMUtils.getInterface("88b4f8ecb811b6d34f0f17acb192a78c", 2).accessFunc(2, new Object[]{data}, this );return;}
        Data = data;
    }
}
