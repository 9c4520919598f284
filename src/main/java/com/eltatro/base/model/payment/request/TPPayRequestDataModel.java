/*
 * Groups the four parts of a Pay request payload: order info, pay token, payment info and router
 * info. Each is a nullable reference held on its own, with no checks or defaults, so the caller
 * must set every part the request needs before wrapping it in TPPayRequestModel.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPPaymentInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentRouterInfoModel;

/**
 * Pay接口支付数据Data系列
 *
 */
public class TPPayRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentOrderInfoModel    orderInfo;
    private String                     payToken;
    private TPPaymentInfoModel         paymentInfo;
    /**
     * Same type as the router info in TPPayResultRequestDataModel. The setter stores the
     * reference, so later changes to that object are visible through this model too.
     */
    private TPPaymentRouterInfoModel   routerInfo;

    public TPPaymentOrderInfoModel getOrderInfo() {
        return this.orderInfo;
    }

    public String getPayToken() {
        return payToken;
    }

    public TPPaymentInfoModel getPaymentInfo() {
        return paymentInfo;
    }

    public TPPaymentRouterInfoModel getRouterInfo() {
        return routerInfo;
    }

    public void setOrderInfo(TPPaymentOrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setPaymentInfo(TPPaymentInfoModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setRouterInfo(TPPaymentRouterInfoModel routerInfo) {
        this.routerInfo = routerInfo;
    }

}
