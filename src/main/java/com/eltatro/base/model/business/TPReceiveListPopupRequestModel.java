/*
 * Request wrapper whose Data holds the popup-type payload; Data is null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPReceiveListPopupRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPReceiveListPopupRequestDataModel Data;

    public TPReceiveListPopupRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPReceiveListPopupRequestDataModel receiveListPopupRequestDataModel) {
        this.Data = receiveListPopupRequestDataModel;
    }
}
