/*
 * Wraps a TPCloseFastPayRequestDataModel as the Data of a TrainPalBaseRequestModel; Data stays
 * null until setData is called, and getData returns it unchanged.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * 关闭快易付Request
 *
 */
public class TPCloseFastPayRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPCloseFastPayRequestDataModel Data;

    public TPCloseFastPayRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPCloseFastPayRequestDataModel model) {
        this.Data = model;
    }
}
