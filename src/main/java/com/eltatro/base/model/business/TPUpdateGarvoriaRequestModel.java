package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Request envelope. Data holds the garvoria version and is null until set.
 */
public class TPUpdateGarvoriaRequestModel extends TrainPalBaseRequestModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPUpdateGarvoriaRequestDataModel Data;

    public TPUpdateGarvoriaRequestDataModel getData() {
        return Data;
    }

    public void setData(TPUpdateGarvoriaRequestDataModel data) {
        Data = data;
    }
}
