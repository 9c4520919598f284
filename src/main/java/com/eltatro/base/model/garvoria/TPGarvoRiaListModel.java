package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPGarvoRiaListModel extends TrainPalBaseModel {


    /**
     * One entry per garvoria order. This is null rather than empty when never set.
     */
    private List<TPUserOrderGarvoRiaDetailModel> OrderList;

    public List<TPUserOrderGarvoRiaDetailModel> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<TPUserOrderGarvoRiaDetailModel> orderList) {
        OrderList = orderList;
    }
}
