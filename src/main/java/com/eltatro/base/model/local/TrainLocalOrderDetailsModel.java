/*
 * Pairs an order detail entity with an isHistory flag; both accessors are plain reads and writes.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainLocalOrderDetailsModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalOrderDetailModel trainPalOrderDetailModel;

    /**
     * Stays false until setHistory is called.
     */
    private boolean isHistory;

    public TrainPalOrderDetailModel getTrainPalOrderDetailModel() {
        return trainPalOrderDetailModel;
    }

    public void setTrainPalOrderDetailModel(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        this.trainPalOrderDetailModel = trainPalOrderDetailModel;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
