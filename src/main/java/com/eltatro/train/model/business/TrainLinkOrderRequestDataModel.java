/*
 * Carries two lists of Long order identifiers, a main list and a split list. Its accessors first
 * try ASMUtils.getInterface under this class's key with indices 1 to 4 and fall back to the fields
 * when the lookup returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainLinkOrderRequestDataModel extends TrainPalBaseModel {
    private List<Long> OrderIdList;
    private List<Long> SplitOrderIdList;

    public List<Long> getOrderIdList() {
        if (ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 1) != null) {
            // The cast to List<Long> is unchecked, so a wrongly typed list from the delegate only
            // fails when an element is later read as a Long.
            return (List<Long>) ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 1).accessFunc(1, new Object[0], this);
        }
        return OrderIdList;
    }

    public void setOrderIdList(List<Long> orderIdList) {
        if (ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 2) != null) {
            ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 2).accessFunc(2, new Object[]{orderIdList}, this);
            return;
        }
        // Stores the caller's list reference itself, so later changes to that list show through
        // the getter.
        OrderIdList = orderIdList;
    }

    public List<Long> getSplitOrderIdList() {
        if (ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 3) != null) {
            return (List<Long>) ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 3).accessFunc(3, new Object[0], this);
        }
        return SplitOrderIdList;
    }

    public void setSplitOrderIdList(List<Long> splitOrderIdList) {
        if (ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 4) != null) {
            ASMUtils.getInterface("98d449b8a62dd05af4afc65b1d728cd1", 4).accessFunc(4, new Object[]{splitOrderIdList}, this);
            return;
        }
        SplitOrderIdList = splitOrderIdList;
    }
}
