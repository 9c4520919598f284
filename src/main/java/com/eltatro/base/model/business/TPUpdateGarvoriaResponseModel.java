package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Response envelope. getData returns null when no garvoria payload was set.
 */
public class TPUpdateGarvoriaResponseModel extends TrainPalBaseResponseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private TPUpdateGarvoriaResponseDataModel Data;

    public TPUpdateGarvoriaResponseDataModel getData() {
        return Data;
    }

    public void setData(TPUpdateGarvoriaResponseDataModel data) {
        Data = data;
    }
}
