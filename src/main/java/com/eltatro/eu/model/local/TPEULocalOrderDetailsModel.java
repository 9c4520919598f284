/*
 * Holds an order detail entity together with a history flag. Each accessor first asks
 * ASMUtils.getInterface for a handler keyed by this class's string and the accessor's own number.
 * When a handler comes back, the call goes to its accessFunc with that number, the arguments and
 * this, and the field is left alone. Otherwise the plain field is read or written.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEULocalOrderDetailsModel extends TrainPalBaseModel {

    private boolean isHistory;

    private TrainPalOrderDetailModel orderDetailModel;

    public boolean isHistory() {
        // When a handler exists, its Object result is unboxed with a (boolean) cast, so it has to
        // be a Boolean.
        if (ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 1) != null)
            return (boolean) ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 1).accessFunc(1, new Object[0], this);
        return isHistory;
    }

    public void setHistory(boolean history) {
        if (ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 2) != null) {
            // The flag travels as a Byte, 1 for true and 0 for false, because accessFunc takes its
            // arguments in an Object array.
            ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 2).accessFunc(2, new Object[]{new Byte(history ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isHistory = history;
    }

    public TrainPalOrderDetailModel getOrderDetailModel() {
        if (ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 3) != null)
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 3).accessFunc(3, new Object[0], this);
        return orderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 4) != null) {
            ASMUtils.getInterface("4e6c224cde3a76cb16c699d45a475ece", 4).accessFunc(4, new Object[]{orderDetailModel}, this);
            return;
        }
        this.orderDetailModel = orderDetailModel;
    }
}
