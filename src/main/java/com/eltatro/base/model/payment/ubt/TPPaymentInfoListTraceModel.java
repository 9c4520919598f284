/*
 * Carries one payment entry for tracking: its currency, amount and method name, all as strings,
 * collected in TPPaymentTraceModel's PaymentInfo list.
 */
package com.eltatro.base.model.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;

/**
 * 支付方式埋点
 */
public class TPPaymentInfoListTraceModel extends TPBaseTraceModel {

    private String Currency;
    /**
     * The amount stays a String, so no parsing or rounding happens here and the value is kept
     * exactly as set.
     */
    private String PayAmount;
    /**
     * Spelled PayMentMethod, unlike PaymentMethod in the other trace models; the two are separate
     * names.
     */
    private String PayMentMethod;
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getCurrency() {
        return Currency;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public String getPayMentMethod() {
        return PayMentMethod;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public void setPayAmount(String PayAmount) {
        this.PayAmount = PayAmount;
    }

    public void setPayMentMethod(String PayMentMethod) {
        this.PayMentMethod = PayMentMethod;
    }
}
