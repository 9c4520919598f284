/*
 * Order list reply payload: a total count and two separate lists of TrainPalOrderDetailModel, one
 * for common orders and one for split orders.
 */
package com.eltatro.base.network.orderlist.entity.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainOrderListResponseDataEntity extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nothing ties TotalCount to the list sizes; it is 0 if never set, and each of the two lists
     * may be null or empty on its own.
     */
    private int TotalCount; //总条目数

    private List<TrainPalOrderDetailModel> CommonOrders; //普通订单列表

    private List<TrainPalOrderDetailModel> SplitOrderList; //拆分订单列表

    public int getTotalCount() {
        return TotalCount;
    }

    public List<TrainPalOrderDetailModel> getCommonOrders() {
        return CommonOrders;
    }

    public List<TrainPalOrderDetailModel> getSplitOrderList() {
        return SplitOrderList;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setCommonOrders(List<TrainPalOrderDetailModel> CommonOrders) {
        this.CommonOrders = CommonOrders;
    }

    public void setSplitOrderList(List<TrainPalOrderDetailModel> SplitOrderList) {
        this.SplitOrderList = SplitOrderList;
    }
}
