/*
 * Request envelope that inherits the base request fields and carries a
 * TrainRegisterRequestDataModel as Data, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * 注册 请求Model
 */


public class TrainRegisterRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainRegisterRequestDataModel Data;

    public TrainRegisterRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainRegisterRequestDataModel data) {
        Data = data;
    }
}
