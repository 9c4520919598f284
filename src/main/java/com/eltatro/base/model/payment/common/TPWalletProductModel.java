/*
 * Describes one wallet product: id, title, a face amount with its type and currency, and a
 * strategy info string, all stored as given.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPWalletProductModel extends TrainPalBaseModel {
    private String currency;
    /**
     * int code stored beside faceAmount; its values are not defined here and it defaults to 0.
     */
    private int faceAmountType;
    /**
     * double, 0.0 until set; its currency is held separately in the currency field.
     */
    private double faceAmount;
    private String productId;
    /**
     * Stored as an opaque string; nothing here parses or checks it.
     */
    private String strategyInfo;
    private String title;

    public String getCurrency() {
        return this.currency;
    }

    public double getFaceAmount() {
        return this.faceAmount;
    }

    public int getFaceAmountType() {
        return this.faceAmountType;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getStrategyInfo() {
        return this.strategyInfo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFaceAmount(double faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setFaceAmountType(int faceAmountType) {
        this.faceAmountType = faceAmountType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStrategyInfo(String strategyInfo) {
        this.strategyInfo = strategyInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
