/*
 * Wraps the change-history data model as the Data of a response; the getter (index 1) and setter
 * (index 2) delegate to an ASMUtils interface when one is found, and otherwise read or write the
 * field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeHistoryOrderResponseModel extends TrainPalBaseResponseModel {
    private TPChangeHistoryOrderResponseDataModel Data;

    public TPChangeHistoryOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("7045fa380a568ff95a188823e3e589c0", 1) != null) {
            // The delegated result is cast, so an object of any other type fails with
            // ClassCastException.
            return (TPChangeHistoryOrderResponseDataModel) ASMUtils.getInterface("7045fa380a568ff95a188823e3e589c0", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPChangeHistoryOrderResponseDataModel data) {
        if (ASMUtils.getInterface("7045fa380a568ff95a188823e3e589c0", 2) != null) {
            ASMUtils.getInterface("7045fa380a568ff95a188823e3e589c0", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
