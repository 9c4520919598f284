/*
 * Holds an ordered extra product: IDs, URL, name, a list of description lines, two double prices
 * and a type string. Every getter and setter first asks ASMUtils for a handler under the class key
 * and its own index, 1 to 16 in accessor order, odd for getters and even for setters. It uses the
 * field only when no handler is returned. Without a handler, setters store values as given, so
 * nulls are kept and Description holds the caller's list reference.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPOrderXProductModel extends TrainPalBaseModel {

    private String ProductID;
    private String ProductUrl;
    private String OrderID;
    private String OrderProductName;
    /**
     * Getter and setter pass the same list reference in and out, so later changes a caller makes
     * to that list show through this model.
     */
    private List<String> Description;
    /**
     * TotalPrice and OriginPrice are doubles, unlike the string prices in the fare model, and
     * default to 0.0 until set.
     */
    private double TotalPrice;
    private double OriginPrice;
    private String ProductType;

    public String getProductID() {
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 1) != null ? (String) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 1).accessFunc(1, new Object[0], this) : this.ProductID;
    }

    public void setProductID(String productID) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 2) != null) {
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 2).accessFunc(2, new Object[]{productID}, this);
        } else {
            this.ProductID = productID;
        }
    }

    public String getProductUrl() {
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 3) != null ? (String) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 3).accessFunc(3, new Object[0], this) : this.ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 4) != null) {
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 4).accessFunc(4, new Object[]{productUrl}, this);
        } else {
            this.ProductUrl = productUrl;
        }
    }

    public String getOrderID() {
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 5) != null ? (String) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 5).accessFunc(5, new Object[0], this) : this.OrderID;
    }

    public void setOrderID(String orderID) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 6) != null) {
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 6).accessFunc(6, new Object[]{orderID}, this);
        } else {
            this.OrderID = orderID;
        }
    }

    public String getOrderProductName() {
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 7) != null ? (String) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 7).accessFunc(7, new Object[0], this) : this.OrderProductName;
    }

    public void setOrderProductName(String orderProductName) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 8) != null) {
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 8).accessFunc(8, new Object[]{orderProductName}, this);
        } else {
            this.OrderProductName = orderProductName;
        }
    }

    public List<String> getDescription() {
        // The handler result is cast to a raw List, an unchecked conversion, so its elements are
        // not checked to be Strings at this point.
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 9) != null ? (List) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 9).accessFunc(9, new Object[0], this) : this.Description;
    }

    public void setDescription(List<String> description) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 10) != null) {
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 10).accessFunc(10, new Object[]{description}, this);
        } else {
            this.Description = description;
        }
    }

    public double getTotalPrice() {
        // The result is cast to Double and unboxed, so a handler for index 11 must return a
        // non-null Double, or NullPointerException is thrown.
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 11) != null ? (Double) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 11).accessFunc(11, new Object[0], this) : this.TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 12) != null) {
            // The double is boxed so it fits the Object array that accessFunc takes; the handler
            // receives the boxed copy, not the field.
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 12).accessFunc(12, new Object[]{new Double(totalPrice)}, this);
        } else {
            this.TotalPrice = totalPrice;
        }
    }

    public double getOriginPrice() {
        // The same unboxing rule as index 11 applies: a handler for 13 must return a non-null
        // Double.
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 13) != null ? (Double) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 13).accessFunc(13, new Object[0], this) : this.OriginPrice;
    }

    public void setOriginPrice(double originPrice) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 14) != null) {
            // Without a handler, the field is simply overwritten; nothing here compares
            // OriginPrice with TotalPrice.
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 14).accessFunc(14, new Object[]{new Double(originPrice)}, this);
        } else {
            this.OriginPrice = originPrice;
        }
    }

    public String getProductType() {
        return ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 15) != null ? (String) ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 15).accessFunc(15, new Object[0], this) : this.ProductType;
    }

    public void setProductType(String productType) {
        if (ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 16) != null) {
            ASMUtils.getInterface("e9bb5427dff687067377ab6997315a8c", 16).accessFunc(16, new Object[]{productType}, this);
        } else {
            // Indices 15 and 16 are the last pair for this key; a handler for 16 replaces this
            // assignment entirely.
            this.ProductType = productType;
        }
    }
}
