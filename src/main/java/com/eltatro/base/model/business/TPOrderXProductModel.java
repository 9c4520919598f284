/*
 * Holds one extra product attached to an order: identifiers, name, type, a link, a list of
 * description lines and two prices. Each accessor maps directly onto one field, so the class does
 * no formatting, currency handling or price arithmetic.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPOrderXProductModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Description is a list of strings held by reference, and it is null until set.
     */
    private List<String> Description;
    /**
     * OrderID and ProductID are Strings here, whereas TPOriginShopOrderInfoModel keeps its order
     * ids as longs.
     */
    private String OrderID;
    private String OrderProductName;
    /**
     * OriginPrice and TotalPrice are independent doubles. Nothing here derives one from the other
     * or checks how they relate.
     */
    private double OriginPrice;
    private String ProductID;
    private String ProductType;
    private String ProductUrl;
    private double TotalPrice;

    public List<String> getDescription() {
        return Description;
    }

    public void setDescription(List<String> Description) {
        this.Description = Description;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderProductName() {
        return OrderProductName;
    }

    public void setOrderProductName(String OrderProductName) {
        this.OrderProductName = OrderProductName;
    }

    public double getOriginPrice() {
        return OriginPrice;
    }

    public void setOriginPrice(double OriginPrice) {
        this.OriginPrice = OriginPrice;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String ProductUrl) {
        this.ProductUrl = ProductUrl;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }
}
