/*
 * Response wrapper carrying the search-detail payload beside the inherited response fields. The
 * getter and setter use ASMUtils indices 1 and 2 under this class's key, and fall back to the Data
 * field declared at the end of the class.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPBUSSearchDetailResponseModel extends TrainPalBaseResponseModel {
    public TPBUSSearchDetailResponseDataModel getData() {
        if (ASMUtils.getInterface("9559aee5c1bd684db416b54c3cd8bc2d", 1) != null) {
            return (TPBUSSearchDetailResponseDataModel) ASMUtils.getInterface("9559aee5c1bd684db416b54c3cd8bc2d", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPBUSSearchDetailResponseDataModel data) {
        if (ASMUtils.getInterface("9559aee5c1bd684db416b54c3cd8bc2d", 2) != null) {
            // When a handler answers, the method returns early and Data is not assigned.
            ASMUtils.getInterface("9559aee5c1bd684db416b54c3cd8bc2d", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

    private TPBUSSearchDetailResponseDataModel Data;
}
