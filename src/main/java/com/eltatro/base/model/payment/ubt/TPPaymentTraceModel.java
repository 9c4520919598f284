/*
 * Records a payment method and type for tracking, together with a list of per-method entries of
 * type TPPaymentInfoListTraceModel.
 */
package com.eltatro.base.model.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;

import java.util.List;

/**
 * 支付方式信息埋点
 */
public class TPPaymentTraceModel extends TPBaseTraceModel {

    private String PaymentMethod;
    private String Type;

    private List<TPPaymentInfoListTraceModel> PaymentInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * record; it is null until setPaymentInfo runs.
     */
    public List<TPPaymentInfoListTraceModel> getPaymentInfo() {
        return PaymentInfo;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public String getType() {
        return Type;
    }

    public void setPaymentInfo(List<TPPaymentInfoListTraceModel> PaymentInfo) {
        this.PaymentInfo = PaymentInfo;
    }

    public void setPaymentMethod(String PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
