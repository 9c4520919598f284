/*
 * Configs response: the inherited ResponseStatus plus a Data payload of feature flags, strings,
 * ServiceHostType and home search tags; Data is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalConfigsResponseModel extends com.eltatro.base.model.business.TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private com.eltatro.base.model.business.TrainPalConfigsResponseDataModel Data;

    public com.eltatro.base.model.business.TrainPalConfigsResponseDataModel getData() {
        return Data;
    }

    public void setData(com.eltatro.base.model.business.TrainPalConfigsResponseDataModel data) {
        Data = data;
    }

}
