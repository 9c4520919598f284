/*
 * Describes a product: its ID, link, name, type code, a list of description lines and two prices,
 * the current total and the original one. The class only stores values. It computes nothing from
 * the two prices and does not check how TotalPrice compares with OriginPrice. Each of the fourteen
 * accessors first asks ASMUtils.getInterface for a handler under this class's key and its own
 * index, numbered 1 to 14 in pairs with the getter odd and the setter even. When a handler is
 * returned the call goes to its accessFunc; only otherwise is the field used.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Plain value holder: the reference fields start null and the prices 0.0 until set.
 */
public class TPXProductModel extends TrainPalBaseModel {
    /**
     * 产品ID
     */
    private String ProductID;
    /**
     * 产品链接
     */
    private String ProductUrl;
    /**
     * 产品名称
     */
    private String ProductName;
    /**
     * 描述
     */
    private List<String> Description;
    /**
     * 产品总价格(现售价格)
     */
    private double TotalPrice;
    /**
     * 产品原始价格
     */
    private double OriginPrice;
    /**
     * 产品代号
     */
    private String ProductType;

    public String getProductID() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 1) != null) {
            return (String) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 1).accessFunc(1, new Object[0], this);
        }
        return ProductID;
    }

    public void setProductID(String productID) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 2) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 2).accessFunc(2, new Object[]{productID}, this);
            return;
        }
        ProductID = productID;
    }

    public String getProductUrl() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 3) != null) {
            return (String) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 3).accessFunc(3, new Object[0], this);
        }
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 4) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 4).accessFunc(4, new Object[]{productUrl}, this);
            return;
        }
        ProductUrl = productUrl;
    }

    public String getProductName() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 5) != null) {
            return (String) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 5).accessFunc(5, new Object[0], this);
        }
        return ProductName;
    }

    public void setProductName(String productName) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 6) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 6).accessFunc(6, new Object[]{productName}, this);
            return;
        }
        ProductName = productName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes lines changes
     * this model. It is null until setDescription is called.
     */
    public List<String> getDescription() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 7) != null) {
            // The handler's result is cast to the raw List type, so its element type is not
            // checked here.
            return (List) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 7).accessFunc(7, new Object[0], this);
        }
        return Description;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setDescription(List<String> description) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 8) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 8).accessFunc(8, new Object[]{description}, this);
            return;
        }
        Description = description;
    }

    /**
     * Holds the current selling price. Any difference from getOriginPrice() is left to the caller,
     * e.g. an original of 10.0 and a total of 8.0 differ by 2.0.
     */
    public double getTotalPrice() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 9) != null) {
            // The result is cast to Double and unboxed, so a null from the handler would throw on
            // unboxing.
            return (Double) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 9).accessFunc(9, new Object[0], this);
        }
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 10) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 10).accessFunc(10, new Object[]{new Double(totalPrice)}, this);
            return;
        }
        TotalPrice = totalPrice;
    }

    public double getOriginPrice() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 11) != null) {
            return (Double) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 11).accessFunc(11, new Object[0], this);
        }
        return OriginPrice;
    }

    public void setOriginPrice(double originPrice) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 12) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 12).accessFunc(12, new Object[]{new Double(originPrice)}, this);
            return;
        }
        OriginPrice = originPrice;
    }

    /**
     * ProductType is a code string, and nothing here checks it against a set of known values.
     */
    public String getProductType() {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 13) != null) {
            return (String) ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 13).accessFunc(13, new Object[0], this);
        }
        return ProductType;
    }

    public void setProductType(String productType) {
        if (ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 14) != null) {
            ASMUtils.getInterface("981ec70beff9773f95258113d99cdbc7", 14).accessFunc(14, new Object[]{productType}, this);
            return;
        }
        ProductType = productType;
    }
}
