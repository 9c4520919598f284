/*
 * Holds the list of TrainLinkOrderInfoModel entries returned for linked orders. getOrderList and
 * setOrderList use ASMUtils slots 1 and 2. A found handler's accessFunc replaces the field access.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainGetLinkOrderResponseDataModel extends TrainPalBaseModel {


    private List<TrainLinkOrderInfoModel> OrderList;

    public List<TrainLinkOrderInfoModel> getOrderList() {
        if (ASMUtils.getInterface("791d2d825543a950bf84dbf4192699db", 1) != null) {
            return (List<com.eltatro.train.model.business.TrainLinkOrderInfoModel>) ASMUtils.getInterface("791d2d825543a950bf84dbf4192699db", 1).accessFunc(1, new Object[]{}, this);
        }

        return OrderList;
    }

    /**
     * The list reference is kept as passed in, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setOrderList(List<TrainLinkOrderInfoModel> orderList) {
        if (ASMUtils.getInterface("791d2d825543a950bf84dbf4192699db", 2) != null) {
            ASMUtils.getInterface("791d2d825543a950bf84dbf4192699db", 2).accessFunc(2, new Object[]{orderList}, this);
            return;
        }

        OrderList = orderList;
    }

}
