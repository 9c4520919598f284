/*
 * Request envelope that inherits the base request fields and wraps one TrainLoginRequestDataModel
 * in its lowercase data field, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * 登录 请求Model
 */


public class TrainLoginRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainLoginRequestDataModel data;

    public TrainLoginRequestDataModel getData() {
        return data;
    }

    public void setData(TrainLoginRequestDataModel data) {
        this.data = data;
    }
}
