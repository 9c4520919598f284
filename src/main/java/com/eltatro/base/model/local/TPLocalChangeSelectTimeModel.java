/*
 * Carries what a change flow needs about one order: a flag for a split ticket, an order detail
 * model, a split order detail model and an int change type. The flag and both models are set
 * independently through their setters, so the class itself does not keep them consistent.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TPSplitOrderDetailModel;

public class TPLocalChangeSelectTimeModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The explicit false matches the default. Its accessors are isSplitTicket and setSplitTicket,
     * and setting the flag neither sets nor clears either detail model.
     */
    private boolean isSplitTicket=false;
    /**
     * The plain order detail and the split order detail are separate fields, so both may be set,
     * or neither.
     */
    private TrainPalOrderDetailModel orderDetailModel;
    private TPSplitOrderDetailModel splitOrderDetailModel;//分段票选时改签
    /**
     * Defaults to 0, with no allowed values defined or checked here.
     */
    private int changeType;

    public TPSplitOrderDetailModel getSplitOrderDetailModel() {
        return splitOrderDetailModel;
    }

    public void setSplitOrderDetailModel(TPSplitOrderDetailModel splitOrderDetailModel) {
        this.splitOrderDetailModel = splitOrderDetailModel;
    }

    public TrainPalOrderDetailModel getOrderDetailModel() {
        return orderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public boolean isSplitTicket() {
        return isSplitTicket;
    }

    public void setSplitTicket(boolean splitTicket) {
        isSplitTicket = splitTicket;
    }
}
