/*
 * Response envelope whose Data is a TrainEditCardResponseDataModel. getData and setData use
 * indexes 1 and 2. They route to the handler from ASMUtils.getInterface when present and otherwise
 * read or write the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainEditCardResponseModel extends TrainPalBaseResponseModel {

    private TrainEditCardResponseDataModel Data;

    public TrainEditCardResponseDataModel getData() {

        if (ASMUtils.getInterface("93e85797bb07d36acb3a5e4d1a8ef6f5", 1) != null) {
            return (TrainEditCardResponseDataModel) ASMUtils.getInterface("93e85797bb07d36acb3a5e4d1a8ef6f5", 1).accessFunc(1, new Object[0], this);
        }

        // Null until setData stores a payload on the field path.
        return Data;
    }

    public void setData(TrainEditCardResponseDataModel data) {

        if (ASMUtils.getInterface("93e85797bb07d36acb3a5e4d1a8ef6f5", 2) != null) {
            ASMUtils.getInterface("93e85797bb07d36acb3a5e4d1a8ef6f5", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
