/*
 * Holds the body of a refund response, made of a result code, an error message, a currency and the
 * refund order itself, each kept exactly as set with no checks.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Currency;
    private String ErrorMessage;
    private TrainPalRefundOrderModel Order;
    /**
     * Primitive int, so an unset code reads 0 and cannot be told apart from a code of 0.
     */
    private int ResultCode;

    public String getCurrency() {
        return Currency;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public TrainPalRefundOrderModel getOrder() {
        return Order;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setCurrency(String str) {
        this.Currency = str;
    }

    public void setErrorMessage(String str) {
        this.ErrorMessage = str;
    }

    public void setOrder(TrainPalRefundOrderModel trainPalRefundOrderModel) {
        this.Order = trainPalRefundOrderModel;
    }

    public void setResultCode(int i) {
        this.ResultCode = i;
    }
}
