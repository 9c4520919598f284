/*
 * Request wrapper that adds only a Data field for the subscribe node to TrainPalBaseRequestModel.
 * getData (index 1) and setData (index 2) defer to ASMUtils when it returns an entry for this
 * class's key; otherwise they read or store Data, which is null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 通用更新订阅消息请求包
 */
public class TrainPalUpdateSubscribeRequestModel extends TrainPalBaseRequestModel {

    private TrainPalUpdateSubscribeRequestDataModel Data;

    public TrainPalUpdateSubscribeRequestDataModel getData() {
        if (ASMUtils.getInterface("3d422230901d42d550c7ad4d7de3a8a9", 1) != null) {
            return (TrainPalUpdateSubscribeRequestDataModel) ASMUtils.getInterface("3d422230901d42d550c7ad4d7de3a8a9", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalUpdateSubscribeRequestDataModel data) {
        if (ASMUtils.getInterface("3d422230901d42d550c7ad4d7de3a8a9", 2) != null) {
            ASMUtils.getInterface("3d422230901d42d550c7ad4d7de3a8a9", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
