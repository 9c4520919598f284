/*
 * Carries an order detail, a split-ticket flag and an integer change type used when picking a new
 * time. Each accessor defers to an ASMUtils handler under this class's key with indices 1 to 6,
 * and falls back to the field when none is found.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalChangeSelectTimeModel extends TrainPalBaseModel {
    private TrainPalOrderDetailModel orderDetailModel;
    /**
     * Starts false, so an instance whose flag was never set reads as not split when no handler
     * answers.
     */
    private boolean isSplitTicket = false;// 是否是拆票后的定单
    private int changeType;

    public TrainPalOrderDetailModel getOrderDetailModel() {
        if (ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 1) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.orderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 2) != null) {
            ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 2)
                    .accessFunc(2, new Object[]{orderDetailModel}, this);
            return;
        }
        this.orderDetailModel = orderDetailModel;
    }

    public boolean isSplitTicket() {
        if (ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 3) != null) {
            // The Boolean cast unboxes the result, so a handler that returns null makes this throw
            // NullPointerException.
            return (Boolean) ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.isSplitTicket;
    }

    public void setSplitTicket(boolean isSplitTicket) {
        if (ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 4) != null) {
            ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 4)
                    .accessFunc(4, new Object[]{new Byte(isSplitTicket ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isSplitTicket = isSplitTicket;
    }

    public int getChangeType() {
        if (ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 5) != null) {
            // Like the other int getters, this needs a non-null Integer from the handler.
            return (Integer) ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.changeType;
    }

    public void setChangeType(int changeType) {
        if (ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 6) != null) {
            ASMUtils.getInterface("0257c85532754da6de443e77e7e66c7e", 6)
                    .accessFunc(6, new Object[]{new Integer(changeType)}, this);
            return;
        }
        this.changeType = changeType;
    }
}
