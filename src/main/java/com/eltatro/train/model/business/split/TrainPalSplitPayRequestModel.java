/*
 * Request envelope for a split payment: the inherited base request carries the common fields and
 * Data carries the TrainPalSplitPayRequestDataModel body. getData and setData use indexes 1 and 2
 * under this class's key; each defers to a patch handler when ASMUtils returns one and otherwise
 * uses the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

/**
 * 分拆支付请求model
 */
public class TrainPalSplitPayRequestModel extends TrainPalBaseRequestModel {
    private TrainPalSplitPayRequestDataModel Data;

    public TrainPalSplitPayRequestDataModel getData() {
        if (ASMUtils.getInterface("f8ccad123e849d3a43478876013b7240", 1) != null) {
            return (TrainPalSplitPayRequestDataModel) ASMUtils.getInterface("f8ccad123e849d3a43478876013b7240", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitPayRequestDataModel data) {
        if (ASMUtils.getInterface("f8ccad123e849d3a43478876013b7240", 2) != null) {
            ASMUtils.getInterface("f8ccad123e849d3a43478876013b7240", 2).accessFunc(2, new Object[]{data}, this);
        } else Data = data;
    }
}
