/*
 * Describes one card order: its numeric id, price and saved amount, status strings for the order
 * and for the card, the card code and name, a validity string held in validUtil, and the embedded
 * card details. TPTrainPalCardOrderListResponseModel returns a list of these, one per order. The
 * object fields start as null and the numeric ones as zero until set.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPTrainPalCardOrderDetailModel extends TrainPalBaseModel {
    /**
     * Full card description nested in the order, with its benefits and price packages.
     */
    private TPTrainPalCardDetailModel cardInfo;

    /**
     * cardStatus and orderStatus are free strings; this class checks no allowed values.
     */
    private String cardStatus;

    public TPTrainPalCardDetailModel getCardInfo() {
        return cardInfo;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getSavedAmount() {
        return savedAmount;
    }

    public String getTrainpalCardCode() {
        return trainpalCardCode;
    }

    public String getTrainpalCardName() {
        return trainpalCardName;
    }

    public String getValidUtil() {
        return validUtil;
    }

    /**
     * orderId is a long and orderPrice and savedAmount are doubles, so unset values read as 0 and
     * 0.0 rather than null, and a missing id can't be told from id 0.
     */
    private long orderId;
    private double orderPrice;
    private String orderStatus;
    private double savedAmount;
    private String trainpalCardCode;
    private String trainpalCardName;
    private String validUtil;

    public void setCardInfo(TPTrainPalCardDetailModel cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSavedAmount(double savedAmount) {
        this.savedAmount = savedAmount;
    }

    public void setTrainpalCardCode(String trainpalCardCode) {
        this.trainpalCardCode = trainpalCardCode;
    }

    public void setTrainpalCardName(String trainpalCardName) {
        this.trainpalCardName = trainpalCardName;
    }

    public void setValidUtil(String validUtil) {
        this.validUtil = validUtil;
    }
}
