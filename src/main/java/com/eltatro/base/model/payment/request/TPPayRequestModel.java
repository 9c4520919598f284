/*
 * Wraps a TPPayRequestDataModel as the Data of a TrainPalBaseRequestModel; getData returns null
 * until setData stores a payload.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * Pay接口Request
 *
 */
public class TPPayRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPayRequestDataModel Data;

    public TPPayRequestDataModel getData() {

        return this.Data;
    }

    public void setData(TPPayRequestDataModel model) {

        this.Data = model;
    }

}
