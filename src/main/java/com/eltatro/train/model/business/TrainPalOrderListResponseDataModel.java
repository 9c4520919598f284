package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;

import java.util.List;

/**
 * Holds an order list page: a list of common orders, a separate list of split orders, both of
 * TrainPalOrderDetailModel, and a total count. Accessors use ASMUtils slots 1 to 6, getter then
 * setter for each field, and fall back to the fields when no handler is returned. TotalCount is
 * set on its own and is not computed from either list's size.
 */
public class TrainPalOrderListResponseDataModel  extends TrainPalBaseModel {

    private List<TrainPalOrderDetailModel> CommonOrders;
    private List<TrainPalOrderDetailModel> SplitOrderList;
    private int TotalCount;

    public List<TrainPalOrderDetailModel> getCommonOrders() {
        if (ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 1) != null) {
            // The cast to a generic List is unchecked, so element types are not verified here. A
            // wrong element type would surface only when an element is read as
            // TrainPalOrderDetailModel.
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.CommonOrders;
        }
    }

    public void setCommonOrders(List<TrainPalOrderDetailModel> commonOrders) {
        if (ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 2) != null) {
            ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 2).accessFunc(2, new Object[]{commonOrders}, this);
        } else {
            // The fallback stores the caller's list reference, so later changes the caller makes
            // to that list show through the getter.
            CommonOrders = commonOrders;
        }
    }

    public List<TrainPalOrderDetailModel> getSplitOrderList() {
        if (ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 3) != null) {
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 3).accessFunc(3, new Object[0], this);
        } else {
            return this.SplitOrderList;
        }
    }

    public void setSplitOrderList(List<TrainPalOrderDetailModel> splitOrderList) {
        if (ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 4) != null) {
            ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 4).accessFunc(4, new Object[]{splitOrderList}, this);
        } else {
            SplitOrderList = splitOrderList;
        }
    }

    public int getTotalCount() {
        if (ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 5) != null) {
            return (Integer) ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 5).accessFunc(5, new Object[0], this);
        } else {
            return this.TotalCount;
        }
    }

    public void setTotalCount(int TotalCount) {
        if (ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 6) != null) {
            ASMUtils.getInterface("64591b4aa9318a86add6e4f18f210d0b", 6).accessFunc(6, new Object[]{new Integer(TotalCount)}, this);
        } else {
            // this. selects the field because the parameter is also named TotalCount.
            this.TotalCount = TotalCount;
        }
    }

}
