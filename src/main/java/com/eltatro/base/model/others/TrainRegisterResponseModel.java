/*
 * Response envelope that inherits the base response fields and carries a
 * TrainRegisterResponseDataModel as Data, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * 注册 响应Model
 */


public class TrainRegisterResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainRegisterResponseDataModel Data;

    public TrainRegisterResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainRegisterResponseDataModel data) {
        Data = data;
    }
}
