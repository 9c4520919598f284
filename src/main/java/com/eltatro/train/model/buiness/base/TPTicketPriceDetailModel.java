/*
 * Carries a fare breakdown by passenger type: how many adult and child tickets there are and the
 * unit price of each. The fields are plain numbers with no range checks, so zero or negative
 * counts and prices are stored as given. No total is computed here. Every accessor first asks
 * ASMUtils.getInterface for a handler by this class's key and an index from 1 to 8, and when one
 * is found it delegates to that handler's accessFunc instead of touching the field.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 票费详情Model
 */
public class TPTicketPriceDetailModel extends TrainPalBaseModel {
    /**
     * 成人票费数量
     */
    private int AdultCount;
    /**
     * 成人票费单价
     */
    private double AdultUnitPrice;
    /**
     * 儿童票费数量
     */
    private int ChildCount;
    /**
     * 儿童票费单价
     */
    private double ChildUnitPrice;

    public int getAdultCount() {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 1) != null) {
            // The handler's result is cast to Integer and unboxed, so it must be a non-null
            // Integer.
            return (Integer) ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 1).accessFunc(1, new Object[0], this);
        }
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 2) != null) {
            // Primitive arguments are boxed (Integer here, Double for the prices) because
            // accessFunc takes an Object array.
            ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 2).accessFunc(2, new Object[]{new Integer(adultCount)}, this);
            return;
        }
        AdultCount = adultCount;
    }

    public int getChildCount() {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 3) != null) {
            return (Integer) ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 3).accessFunc(3, new Object[0], this);
        }
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 4) != null) {
            ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 4).accessFunc(4, new Object[]{new Integer(childCount)}, this);
            return;
        }
        ChildCount = childCount;
    }

    /**
     * Indexes do not follow field order: the counts use 1 to 4 and the prices 5 to 8. A handler
     * must therefore be matched by index, not by declaration order.
     */
    public double getAdultUnitPrice() {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 5) != null) {
            // The result is cast to Double and then unboxed to double, so a null from the handler
            // fails here.
            return (Double) ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 5).accessFunc(5, new Object[0], this);
        }
        return AdultUnitPrice;
    }

    public void setAdultUnitPrice(double adultUnitPrice) {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 6) != null) {
            ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 6).accessFunc(6, new Object[]{new Double(adultUnitPrice)}, this);
            return;
        }
        AdultUnitPrice = adultUnitPrice;
    }

    public double getChildUnitPrice() {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 7) != null) {
            return (Double) ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 7).accessFunc(7, new Object[0], this);
        }
        return ChildUnitPrice;
    }

    public void setChildUnitPrice(double childUnitPrice) {
        if (ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 8) != null) {
            ASMUtils.getInterface("65cda8997a35cebfa74cfd5a1f3e0aaf", 8).accessFunc(8, new Object[]{new Double(childUnitPrice)}, this);
            return;
        }
        ChildUnitPrice = childUnitPrice;
    }
}
