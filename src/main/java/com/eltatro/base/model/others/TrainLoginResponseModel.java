/*
 * Response envelope that inherits the base response fields and carries one
 * TrainLoginResponseDataModel as Data, which stays null until setData assigns it.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * 登录 响应Model
 */


public class TrainLoginResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainLoginResponseDataModel Data;

    public TrainLoginResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainLoginResponseDataModel data) {
        Data = data;
    }
}
