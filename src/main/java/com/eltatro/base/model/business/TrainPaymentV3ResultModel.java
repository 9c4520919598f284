/*
 * Holds four String results, two references, a code and a message, each with a plain getter and
 * setter and no checks.
 */
package com.eltatro.base.model.business;

public class TrainPaymentV3ResultModel extends TrainPalBaseModel {

    private String merchantReference;
    private String pspReference;
    /**
     * The code is a String, so checks on it need equals rather than ==. Calling resultCode.equals
     * on an unset (null) code throws a NullPointerException.
     */
    private String resultCode;
    private String resultMessage;

    public String getMerchantReference() {
        return merchantReference;
    }

    public String getPspReference() {
        return pspReference;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setPspReference(String pspReference) {
        this.pspReference = pspReference;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }
}
