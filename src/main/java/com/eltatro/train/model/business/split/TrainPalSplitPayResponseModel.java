/*
 * Response envelope for a split payment: the inherited base response carries the common fields and
 * Data holds the TrainPalSplitPayResponseDataModel body. getData (index 1) and setData (index 2)
 * pass the call to a patch handler when ASMUtils returns one for this class's key, and otherwise
 * use the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

/**
 * 分拆支付返回model
 */
public class TrainPalSplitPayResponseModel extends TrainPalBaseResponseModel {
    private TrainPalSplitPayResponseDataModel Data;

    public TrainPalSplitPayResponseDataModel getData() {
        if (ASMUtils.getInterface("ca4cb60ddf86ce0fa5fa68a78d7cab11", 1) != null) {
            return (TrainPalSplitPayResponseDataModel) ASMUtils.getInterface("ca4cb60ddf86ce0fa5fa68a78d7cab11", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitPayResponseDataModel data) {
        if (ASMUtils.getInterface("ca4cb60ddf86ce0fa5fa68a78d7cab11", 2) != null) {
            ASMUtils.getInterface("ca4cb60ddf86ce0fa5fa68a78d7cab11", 2).accessFunc(2, new Object[]{data}, this);
        } else Data = data;
    }
}
