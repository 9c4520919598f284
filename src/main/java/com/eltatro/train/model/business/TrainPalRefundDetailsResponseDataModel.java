/*
 * Holds the list of refund progress items for a refund-details response. The getter and setter try
 * an ASMUtils handler at index 1 or 2 first and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalRefundDetailsResponseDataModel extends TrainPalBaseModel {
    private List<TrainPalRefundProgressModel> Items;

    public List<TrainPalRefundProgressModel> getItems() {
        if (ASMUtils.getInterface("ff353b9663af1b5e5752314bbec33069", 1) != null) {
            return (List<TrainPalRefundProgressModel>) ASMUtils.getInterface("ff353b9663af1b5e5752314bbec33069", 1).accessFunc(1, new Object[0], this);
        }
        return Items;
    }

    /**
     * The list reference is stored as passed, not copied, so later changes made through the
     * caller's list show up in getItems.
     */
    public void setItems(List<TrainPalRefundProgressModel> items) {
        if (ASMUtils.getInterface("ff353b9663af1b5e5752314bbec33069", 2) != null) {
            ASMUtils.getInterface("ff353b9663af1b5e5752314bbec33069", 2).accessFunc(2, new Object[]{items}, this);
            return;
        }
        Items = items;
    }
}
