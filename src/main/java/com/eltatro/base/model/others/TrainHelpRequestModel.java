/*
 * Request envelope that inherits the base request fields and carries one TrainHelpRequestDataModel
 * as Data, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * Help 请求Model
 */


public class TrainHelpRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainHelpRequestDataModel Data;

    public TrainHelpRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainHelpRequestDataModel data) {
        Data = data;
    }
}
