/*
 * Accessors for OrderList that forward to an ASMUtils handler under the class key, at index 1 to
 * get and index 2 to set, when one exists, and otherwise use the field.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Holds the user's garvoria orders, each of the type that TPGarvoRiaDataHelper maps for display.
 * OrderList is null until set.
 */
public class TPGarvoRiaListModel extends TrainPalBaseModel {
    private List<TPUserOrderGarvoRiaDetailModel> OrderList;

    public List<TPUserOrderGarvoRiaDetailModel> getOrderList() {
        if (ASMUtils.getInterface("5f5fe7bb105ec0a808a8f05f0a51077a", 1) != null) {
            // The cast is unchecked, so a wrong element type fails only when an element is used as
            // a TPUserOrderGarvoRiaDetailModel.
            return (List<TPUserOrderGarvoRiaDetailModel>) ASMUtils.getInterface("5f5fe7bb105ec0a808a8f05f0a51077a", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return OrderList;
    }

    public void setOrderList(List<TPUserOrderGarvoRiaDetailModel> orderList) {
        if (ASMUtils.getInterface("5f5fe7bb105ec0a808a8f05f0a51077a", 2) != null) {
            ASMUtils.getInterface("5f5fe7bb105ec0a808a8f05f0a51077a", 2).accessFunc(2, new Object[]{orderList}, this);
            return;
        }
        OrderList = orderList;
    }
}
