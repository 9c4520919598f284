/*
 * Request payload holding a business code, an order ID and an order type; the ads info request
 * model carries it as its data field.
 */
package com.eltatro.base.model.business;

public class TrainPalThirdPartAdsInfoRequestDataModel extends TrainPalBaseModel {
    private String BizCode;
    /**
     * The order ID is an int here, so values above 2147483647 do not fit, whereas the stop-info
     * request data keeps its order ID as a long.
     */
    private int OrderID;
    private String OrderType;

    public String getBizCode() {
        return BizCode;
    }

    public int getOrderID() {
        return OrderID;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }
}
