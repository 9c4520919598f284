/*
 * Holds one fee line as a name and an amount, both set and read directly.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 退改信息返回类
 ******************************************************/
public class ExchangeDetailModel extends TrainPalBaseModel {

    /**
     * 费用名称
     */
    private String ItemName;

    /**
     * 费用金额
     */
    private double ItemPrice;

    public String getItemName() {
        return ItemName;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    /**
     * Assigns without this. because the field name differs from the parameter only in its capital
     * first letter.
     */
    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }
}
