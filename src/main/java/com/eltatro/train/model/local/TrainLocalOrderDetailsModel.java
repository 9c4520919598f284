/*
 * Pairs an order detail entity with a boolean flag, as a plain holder on top of TrainPalBaseModel.
 * Each of its four accessors first asks ASMUtils.getInterface for a handler under this class's key
 * string at index 1 to 4, passing the call to accessFunc when one exists. A field is read or
 * written only when no handler exists.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainLocalOrderDetailsModel extends TrainPalBaseModel {
    private boolean isHistory;
    private TrainPalOrderDetailModel trainPalOrderDetailModel;

    public boolean isHistory() {
        // isRedirect
        if (ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 1) != null) {
            // The handler for index 1 must return a non-null Boolean, or the cast or
            // booleanValue() throws.
            return ((Boolean) ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 1).accessFunc(1, new Object[0], this)).booleanValue();
        }
        return this.isHistory;
    }

    public void setHistory(boolean history) {
        // isRedirect
        if (ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 2) != null) {
            // The flag reaches the handler as a Byte, not a Boolean: setHistory(true) passes Byte
            // 1 and setHistory(false) passes Byte 0.
            ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 2).accessFunc(2, new Object[]{new Byte(history ? (byte) 1 : 0)}, this);
            return;
        }
        this.isHistory = history;
    }

    public TrainPalOrderDetailModel getTrainPalOrderDetailModel() {
        // isRedirect
        if (ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 3) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 3).accessFunc(3, new Object[0], this);
        }
        // Returns the stored entity reference unchanged. It is null until a setter call that no
        // handler intercepts stores one.
        return this.trainPalOrderDetailModel;
    }

    public void setTrainPalOrderDetailModel(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        // isRedirect
        if (ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 4) != null) {
            ASMUtils.getInterface("118121ffcc34e9a043dc80904180c8ed", 4).accessFunc(4, new Object[]{trainPalOrderDetailModel}, this);
            return;
        }
        this.trainPalOrderDetailModel = trainPalOrderDetailModel;
    }
}
