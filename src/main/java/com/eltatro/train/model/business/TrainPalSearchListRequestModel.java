/*
 * Wraps one search list request around a single Data model. getData and setData each first defer
 * to a patch under this class's own key, at indices 1 and 2.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalSearchListRequestModel extends TrainPalBaseRequestModel {

    private TrainPalSearchListRequestDataModel Data;

    public TrainPalSearchListRequestDataModel getData() {
        if (ASMUtils.getInterface("15f09cb65476d71b75b0d4e50ee8c8b9", 1) != null) {
            return (TrainPalSearchListRequestDataModel) ASMUtils.getInterface("15f09cb65476d71b75b0d4e50ee8c8b9", 1).accessFunc(1, new Object[0], this);
        }
        // Returns the held model itself, so edits made through it change this request.
        return Data;
    }

    public void setData(TrainPalSearchListRequestDataModel data) {
        if (ASMUtils.getInterface("15f09cb65476d71b75b0d4e50ee8c8b9", 2) != null) {
            ASMUtils.getInterface("15f09cb65476d71b75b0d4e50ee8c8b9", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
