/*
 * Holds the list of TrainPalOrderDetailModel entries returned for a change-history query.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;

import java.util.List;

public class TPChangeHistoryOrderResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is stored and returned as the same reference, and it is null when unset, which
     * callers must tell apart from an empty list.
     */
    private List<TrainPalOrderDetailModel> HistoryOrders;

    public List<TrainPalOrderDetailModel> getHistoryOrders() {
        return this.HistoryOrders;
    }

    public void setHistoryOrders(List<TrainPalOrderDetailModel> list) {
        this.HistoryOrders = list;
    }

}
