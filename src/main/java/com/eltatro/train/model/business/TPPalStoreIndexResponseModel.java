/*
 * Response wrapper whose Data holds the pal-store product list payload. getData checks
 * ASMUtils.getInterface for this class's key at index 1 and setData at index 2. A null result
 * means the Data field is read or written directly, and Data stays null until it is set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPPalStoreIndexResponseModel extends TrainPalBaseResponseModel {
    private TPPalStoreIndexResponseDataModel Data;

    public TPPalStoreIndexResponseDataModel getData() {
        return ASMUtils.getInterface("0003a20265d9d8e0b95f16d2c9539235", 1) != null ? (TPPalStoreIndexResponseDataModel) ASMUtils.getInterface("0003a20265d9d8e0b95f16d2c9539235", 1).accessFunc(1, new Object[0], this) : this.Data;
    }

    public void setData(TPPalStoreIndexResponseDataModel Data) {
        if (ASMUtils.getInterface("0003a20265d9d8e0b95f16d2c9539235", 2) != null) {
            ASMUtils.getInterface("0003a20265d9d8e0b95f16d2c9539235", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
