package com.eltatro.payment.base;

import com.eltatro.payment.model.local.TPLocalPaymentParamModel;

/**
 * 支付转换器
 */
public interface IPaymentConverter{
    /**
     * 转换
     * @return  转换后的Model
     */
    public TPLocalPaymentParamModel convert();
}
