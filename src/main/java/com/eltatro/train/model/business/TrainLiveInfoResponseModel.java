/*
 * Wraps a TrainLiveInfoResponseDataModel as the Data payload of a response that inherits its
 * status from TrainPalBaseResponseModel. The getter uses index 1 and the setter uses index 2 on
 * this class's ASMUtils key. Each one delegates to a returned handler, and otherwise reads or
 * writes Data directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainLiveInfoResponseModel extends TrainPalBaseResponseModel {
    private TrainLiveInfoResponseDataModel Data;

    public TrainLiveInfoResponseDataModel getData() {
        if (ASMUtils.getInterface("cb3750df158eb3013acb49c54e97a1ba", 1) != null) {
            return (TrainLiveInfoResponseDataModel) ASMUtils.getInterface("cb3750df158eb3013acb49c54e97a1ba",
                    1).accessFunc(1, new Object[]{}, this);
        }
        // Data is null until setData stores a value.
        return Data;
    }

    public void setData(TrainLiveInfoResponseDataModel data) {
        if (ASMUtils.getInterface("cb3750df158eb3013acb49c54e97a1ba", 2) != null) {
            ASMUtils.getInterface("cb3750df158eb3013acb49c54e97a1ba", 2).accessFunc(2, new Object[]{data},
                    this);
            return;
        }
        Data = data;
    }
}
