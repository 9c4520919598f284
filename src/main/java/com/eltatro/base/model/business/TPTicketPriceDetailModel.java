/*
 * Price breakdown by passenger kind: adult and child counts with a unit price for each. No total
 * is computed here; multiplying each count by its unit price gives one, for example 2 adults at
 * 30.5 and 1 child at 15.0 make 76.0.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPTicketPriceDetailModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int AdultCount;
    /**
     * Prices are doubles, so sums carry binary floating-point rounding.
     */
    private double AdultUnitPrice;
    private int ChildCount;
    private double ChildUnitPrice;

    public int getAdultCount() {
        return AdultCount;
    }

    public double getAdultUnitPrice() {
        return AdultUnitPrice;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public double getChildUnitPrice() {
        return ChildUnitPrice;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public void setAdultUnitPrice(double adultUnitPrice) {
        AdultUnitPrice = adultUnitPrice;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public void setChildUnitPrice(double childUnitPrice) {
        ChildUnitPrice = childUnitPrice;
    }
}
