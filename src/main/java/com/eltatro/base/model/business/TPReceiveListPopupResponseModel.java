/*
 * Response wrapper holding a single popup description in Data, which is null until it is set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPReceiveListPopupResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPPopupInfoModel Data;

    public TPPopupInfoModel getData() {
        return this.Data;
    }

    public void setData(TPPopupInfoModel popupInfoModel) {
        this.Data = popupInfoModel;
    }
}
