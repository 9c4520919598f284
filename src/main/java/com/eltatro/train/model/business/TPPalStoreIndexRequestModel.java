/*
 * Wraps the pal-store index request payload, whose class declares no fields of its own. getData
 * (index 1) and setData (index 2) delegate to the accessFunc of the interface
 * ASMUtils.getInterface returns for this class's key. They use the Data field only when that
 * lookup yields null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPPalStoreIndexRequestModel extends TrainPalBaseRequestModel {
    private TPPalStoreIndexRequestDataModel Data;

    public TPPalStoreIndexRequestDataModel getData() {
        return ASMUtils.getInterface("0d9d0d4794bb7486187dde56769b65d4", 1) != null ? (TPPalStoreIndexRequestDataModel) ASMUtils.getInterface("0d9d0d4794bb7486187dde56769b65d4", 1).accessFunc(1, new Object[0], this) : this.Data;
    }

    public void setData(TPPalStoreIndexRequestDataModel Data) {
        if (ASMUtils.getInterface("0d9d0d4794bb7486187dde56769b65d4", 2) != null) {
            ASMUtils.getInterface("0d9d0d4794bb7486187dde56769b65d4", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
