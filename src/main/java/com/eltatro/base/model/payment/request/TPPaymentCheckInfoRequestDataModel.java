/*
 * Carries only a TPPaymentCheckOrderInfoModel as the payload of a Check request and is held as the
 * Data of TPPaymentCheckInfoRequestModel; orderInfo stays null until setOrderInfo is called.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;

/**
 * Check接口Data系列
 *
 */
public class TPPaymentCheckInfoRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentCheckOrderInfoModel orderInfo;

    public TPPaymentCheckOrderInfoModel getOrderInfo() {
        return this.orderInfo;
    }

    public void setOrderInfo(TPPaymentCheckOrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }
}
