/*
 * Request wrapper that adds a TrainReleaseOrderRequestDataModel Data field to
 * TrainPalBaseRequestModel. Its getter and setter use indexes 1 and 2 under this class's own key,
 * which is distinct from the key the Data node's accessors use.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 恢复预占座位请求包
 *
 */
public class TrainReleaseOrderRequestModel extends TrainPalBaseRequestModel {
    private TrainReleaseOrderRequestDataModel Data;

    public TrainReleaseOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("2e7bc8cbbcfa32f4b62b48e3a2ecf381", 1) != null) {
            return (TrainReleaseOrderRequestDataModel) ASMUtils.getInterface("2e7bc8cbbcfa32f4b62b48e3a2ecf381", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainReleaseOrderRequestDataModel data) {
        if (ASMUtils.getInterface("2e7bc8cbbcfa32f4b62b48e3a2ecf381", 2) != null) {
            ASMUtils.getInterface("2e7bc8cbbcfa32f4b62b48e3a2ecf381", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
