/*
 * Wraps a single TPGetUserInfoResponseDataModel reference behind a getter and setter. As in the
 * other models, each accessor hands the call to an ASMUtils handler at index 1 or 2 when one
 * exists, and otherwise reads or writes the field directly.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalManageAccountModel extends TrainPalBaseModel{

    private TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel;

    public TPGetUserInfoResponseDataModel getTpGetUserInfoResponseDataModel() {
        if (ASMUtils.getInterface("a81271a44cb61efb65d424f80c359425",1)!=null)
            return (TPGetUserInfoResponseDataModel)ASMUtils.getInterface("a81271a44cb61efb65d424f80c359425",1).accessFunc(1,new Object[0],this);
        return tpGetUserInfoResponseDataModel;
    }

    /**
     * When a handler at index 2 exists, the field is left untouched, so the getter without a
     * handler returns whatever was stored before.
     */
    public void setTpGetUserInfoResponseDataModel(TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel) {
        if (ASMUtils.getInterface("a81271a44cb61efb65d424f80c359425",2)!=null) {
            ASMUtils.getInterface("a81271a44cb61efb65d424f80c359425",2).accessFunc(2,new Object[]{tpGetUserInfoResponseDataModel},this);
            return;
        }
        this.tpGetUserInfoResponseDataModel = tpGetUserInfoResponseDataModel;
    }
}
