package com.eltatro.pay.payment.base;

import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;

/**
 * 支付转换接口
 */
public interface IPaymentConverter {
    /**
     * 获取本地支付参数
     */
    TPLocalPaymentParamModel convert();
}
