/*
 * Wraps a TrainPalSplitCreateOrderRequestDataModel in one Data field on top of
 * TrainPalBaseRequestModel. Its getter (index 1) and setter (index 2) hand off to an ASMUtils
 * handler for this class's key when one exists, and otherwise use the field, which stays null
 * until set.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitCreateOrderRequestModel extends TrainPalBaseRequestModel {
    private TrainPalSplitCreateOrderRequestDataModel Data;

    public TrainPalSplitCreateOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("b7ffbca8f97ee94f039d11c0df092180", 1) != null) {
            return (TrainPalSplitCreateOrderRequestDataModel) ASMUtils.getInterface("b7ffbca8f97ee94f039d11c0df092180", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitCreateOrderRequestDataModel data) {
        if (ASMUtils.getInterface("b7ffbca8f97ee94f039d11c0df092180", 2) != null) {
            ASMUtils.getInterface("b7ffbca8f97ee94f039d11c0df092180", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
