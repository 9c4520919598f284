/*
 * Holds four strings from a payment result: resultCode, resultMessage, pspReference and
 * merchantReference. Each getter and setter first looks up an ASMUtils entry under this class's
 * key and its own index. When an entry is found, its accessFunc produces or takes the value in
 * place of the field. No conversion or validation is applied, so values come back exactly as
 * stored, null included.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 支付结果返回数据
 */
public class TrainPaymentV3ResultModel extends TrainPalBaseModel {

    /**
     * These field names match the setter parameters, which is why the setters write through this.;
     * without the prefix, each assignment would change only the parameter.
     */
    private String resultCode;
    private String resultMessage;
    private String pspReference;
    private String merchantReference;

    /**
     * Indexes run from 1 to 8 in field order, with each getter odd and its setter the next even
     * number.
     */
    public String getResultCode() {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 1) != null) {
            return (String) ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 1).accessFunc(1, new Object[0], this);
        }
        return resultCode;
    }

    /**
     * When an entry for index 2 exists, the delegate receives the value and resultCode itself
     * stays unchanged.
     */
    public void setResultCode(String resultCode) {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 2) != null) {
            ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 2).accessFunc(2, new Object[]{resultCode}, this);
            return;
        }
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 3) != null) {
            return (String) ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 3).accessFunc(3, new Object[0], this);
        }
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 4) != null) {
            ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 4).accessFunc(4, new Object[]{resultMessage}, this);
            return;
        }
        this.resultMessage = resultMessage;
    }

    public String getPspReference() {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 5) != null) {
            return (String) ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 5).accessFunc(5, new Object[0], this);
        }
        return pspReference;
    }

    public void setPspReference(String pspReference) {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 6) != null) {
            ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 6).accessFunc(6, new Object[]{pspReference}, this);
            return;
        }
        this.pspReference = pspReference;
    }

    /**
     * Casts the delegate's result to String, so any other type fails here with ClassCastException.
     */
    public String getMerchantReference() {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 7) != null) {
            return (String) ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 7).accessFunc(7, new Object[0], this);
        }
        return merchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        if (ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 8) != null) {
            ASMUtils.getInterface("18b0fa127184e38ee35599e2832494e8", 8).accessFunc(8, new Object[]{merchantReference}, this);
            return;
        }
        this.merchantReference = merchantReference;
    }
}
