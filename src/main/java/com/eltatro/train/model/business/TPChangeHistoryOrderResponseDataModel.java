/*
 * Carries the list of history orders in a change-history response; each accessor first asks
 * ASMUtils for an interface by this class's key and a method index, and delegates to it when one
 * is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;

import java.util.List;

public class TPChangeHistoryOrderResponseDataModel extends TrainPalBaseModel {
    private List<TrainPalOrderDetailModel> HistoryOrders;

    public List<TrainPalOrderDetailModel> getHistoryOrders() {
        if (ASMUtils.getInterface("a4501041845582dd5ffb184e7ad437c6", 1) != null) {
            return (List<TrainPalOrderDetailModel>) ASMUtils.getInterface("a4501041845582dd5ffb184e7ad437c6", 1).accessFunc(1, new Object[0], this);
        }
        return HistoryOrders;
    }

    public void setHistoryOrders(List<TrainPalOrderDetailModel> historyOrders) {
        if (ASMUtils.getInterface("a4501041845582dd5ffb184e7ad437c6", 2) != null) {
            // When the call is delegated, the field is left untouched here, so the list is stored
            // only on the fallback path.
            ASMUtils.getInterface("a4501041845582dd5ffb184e7ad437c6", 2).accessFunc(2, new Object[]{historyOrders}, this);
            return;
        }
        HistoryOrders = historyOrders;
    }
}
