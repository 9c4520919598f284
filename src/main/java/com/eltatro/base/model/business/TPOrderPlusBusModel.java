/*
 * Groups the PlusBus part of an order: an item id, a total price and the list of
 * TPOrderPlusBusDataModel entries that make it up.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPOrderPlusBusModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long plusBusItemId;
    /**
     * The total is stored as given and is not computed from plusBusItemList. Setting the list does
     * not update it, so the total and the sum of the entry prices can disagree if only one of them
     * is changed.
     */
    private double plusBusTotalPrice;
    private List<TPOrderPlusBusDataModel> plusBusItemList;

    public long getPlusBusItemId() {
        return plusBusItemId;
    }

    public void setPlusBusItemId(long plusBusItemId) {
        this.plusBusItemId = plusBusItemId;
    }

    public double getPlusBusTotalPrice() {
        return plusBusTotalPrice;
    }

    public void setPlusBusTotalPrice(double plusBusTotalPrice) {
        this.plusBusTotalPrice = plusBusTotalPrice;
    }

    public List<TPOrderPlusBusDataModel> getPlusBusItemList() {
        return plusBusItemList;
    }

    public void setPlusBusItemList(List<TPOrderPlusBusDataModel> plusBusItemList) {
        this.plusBusItemList = plusBusItemList;
    }
}
