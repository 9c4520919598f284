/*
 * Pairs an order detail model with a history flag. The flag's accessors use ASMUtils handler
 * indices 1 and 2, and the order model's use 3 and 4. Each accessor uses the handler's accessFunc
 * when getInterface returns one, and otherwise reads or writes the field.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSLocalOrderDetailsModel extends TrainPalBaseModel {

    private boolean isHistory;

    public boolean isHistory() {
        if (ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 1) != null) {
            // The handler must return a Boolean. A null result throws NullPointerException when it
            // is unboxed.
            return ((Boolean) ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 1).accessFunc(1, new Object[0], this)).booleanValue();
        }
        return isHistory;
    }

    public void setHistory(boolean history) {
        if (ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 2) != null) {
            // The flag goes to the handler as a Byte, 1 or 0, while the getter expects a Boolean
            // back from its own handler.
            ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 2).accessFunc(2, new Object[]{new Byte(history ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isHistory = history;
    }

    /**
     * This field is declared below the flag's accessors. Its indices still continue at 3 and 4,
     * after the two already used for the flag.
     */
    private TrainPalOrderDetailModel orderDetailModel;

    public TrainPalOrderDetailModel getOrderDetailModel() {
        if (ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 3) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 3).accessFunc(3, new Object[0], this);
        }
        return orderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 4) != null) {
            // When a handler is present, the order model field stays as it was, so the fallback
            // getter returns the earlier model.
            ASMUtils.getInterface("28aa783db27c1b65ca0620d510d55ae0", 4).accessFunc(4, new Object[]{orderDetailModel}, this);
            return;
        }
        this.orderDetailModel = orderDetailModel;
    }
}
