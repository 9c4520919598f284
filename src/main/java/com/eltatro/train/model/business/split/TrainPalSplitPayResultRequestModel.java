/*
 * Request envelope for the split payment result call: the inherited base request carries the
 * common fields and Data wraps the TrainPalSplitPayResultRequestDataModel holding the split order
 * ID. getData and setData, at indexes 1 and 2, defer to a handler from ASMUtils when one is
 * present and otherwise use the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

/**
 * 分拆支付结果请求model
 */
public class TrainPalSplitPayResultRequestModel extends TrainPalBaseRequestModel {
    private TrainPalSplitPayResultRequestDataModel Data;

    public TrainPalSplitPayResultRequestDataModel getData() {
        if (ASMUtils.getInterface("e03929f78123729e49631e82e3daf07f", 1) != null) {
            return (TrainPalSplitPayResultRequestDataModel) ASMUtils.getInterface("e03929f78123729e49631e82e3daf07f", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitPayResultRequestDataModel data) {
        if (ASMUtils.getInterface("e03929f78123729e49631e82e3daf07f", 2) != null) {
            ASMUtils.getInterface("e03929f78123729e49631e82e3daf07f", 2).accessFunc(2, new Object[]{data}, this);
        } else Data = data;
    }
}
