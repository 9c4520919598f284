package com.eltatro.payment.callback;

import com.eltatro.train.model.business.TrainPalPayRequestModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseModel;

/**
 * description: 判断支付结果回调
 */
public interface OnPayResultServiceListener {

    /**
     * 支付成功
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultSuc(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 支付超时
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultTimeOut(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 支付失败
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultFail(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 付款失败
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultPayFail(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);


    /**
     * 支付进行中
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultIng(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * PayPal支付
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultPayPal(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 3DS操作
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResult3DS(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 不是订单信息返回 返回支付首页
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultNotOrder(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);


    /**
     * 支付成功回调下单失败
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultCouponFail(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 支付失败记录
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayErrorRecord(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);

    /**
     * 获取票失败记录
     *
     * @param payRequestModel
     * @param payResultRequestModel
     * @param payResultResponseModel
     */
    void onPayResultTicketFail(TrainPalPayRequestModel payRequestModel, TrainPalPayResultRequestModel payResultRequestModel, TrainPalPayResultResponseModel payResultResponseModel);
}
