/*
 * Response envelope for the split payment result call: the inherited base response carries the
 * common fields and Data holds the TrainPalSplitPayResultResponseDataModel body. getData (index 1)
 * and setData (index 2) hand the call to a handler when ASMUtils returns one for this class's key,
 * and otherwise read or write the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

/**
 * 分拆支付结果响应model
 */
public class TrainPalSplitPayResultResponseModel extends TrainPalBaseResponseModel {
    private TrainPalSplitPayResultResponseDataModel Data;

    public TrainPalSplitPayResultResponseDataModel getData() {
        if (ASMUtils.getInterface("b65a75d9fea803bde0780a2ba1c26faa", 1) != null) {
            return (TrainPalSplitPayResultResponseDataModel) ASMUtils.getInterface("b65a75d9fea803bde0780a2ba1c26faa", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitPayResultResponseDataModel data) {
        if (ASMUtils.getInterface("b65a75d9fea803bde0780a2ba1c26faa", 2) != null) {
            ASMUtils.getInterface("b65a75d9fea803bde0780a2ba1c26faa", 2).accessFunc(2, new Object[]{data}, this);
        } else Data = data;
    }
}
