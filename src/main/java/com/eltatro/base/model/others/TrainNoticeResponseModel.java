/*
 * Response envelope that inherits the base response fields and carries a
 * TrainNoticeResponseDataModel as Data, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * notice 响应Model
 */


public class TrainNoticeResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainNoticeResponseDataModel Data;

    public TrainNoticeResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainNoticeResponseDataModel data) {
        Data = data;
    }
}
