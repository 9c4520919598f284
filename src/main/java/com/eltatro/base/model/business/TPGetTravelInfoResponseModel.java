/*
 * Pairs TrainPalBaseResponseModel with a TPGetTravelInfoResponseDataModel held as Data, which
 * getData returns as null until setData has stored one.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetTravelInfoResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetTravelInfoResponseDataModel Data;

    public TPGetTravelInfoResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGetTravelInfoResponseDataModel data) {
        Data = data;
    }
}
