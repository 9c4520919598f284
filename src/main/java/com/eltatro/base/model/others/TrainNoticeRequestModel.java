/*
 * Request envelope that inherits the base request fields and carries a TrainNoticeRequestDataModel
 * as Data, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * notice 请求Model
 */


public class TrainNoticeRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainNoticeRequestDataModel Data;

    public TrainNoticeRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainNoticeRequestDataModel data) {
        Data = data;
    }
}
