/*
 * Carries a search list response body in a single Data field. getData and setData each first defer
 * to a patch under this class's own key, at indices 1 and 2.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalSearchListResponseModel extends TrainPalBaseResponseModel {
    
    private TrainPalSearchListDataModel Data;

    public TrainPalSearchListDataModel getData() {
        if (ASMUtils.getInterface("51b73b346f44b6131562f4f64064b189", 1) != null) {
            return (TrainPalSearchListDataModel) ASMUtils.getInterface("51b73b346f44b6131562f4f64064b189", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSearchListDataModel data) {
        if (ASMUtils.getInterface("51b73b346f44b6131562f4f64064b189", 2) != null) {
            ASMUtils.getInterface("51b73b346f44b6131562f4f64064b189", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        // When unpatched, the setter keeps the caller's reference, and passing null clears Data.
        Data = data;
    }
}
