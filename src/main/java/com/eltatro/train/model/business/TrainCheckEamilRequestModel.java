/*
 * Request envelope whose Data payload is a TrainCheckEmailRequestDataModel carrying an Email
 * string. getData and setData pass indexes 1 and 2 to ASMUtils.getInterface, and they touch the
 * Data field directly only when that lookup returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainCheckEamilRequestModel extends TrainPalBaseRequestModel {
    private TrainCheckEmailRequestDataModel Data;

    public TrainCheckEmailRequestDataModel getData() {

        if (ASMUtils.getInterface("4d9dadcb3289051afb81266bbffe1ad1", 1) != null) {
            return (TrainCheckEmailRequestDataModel) ASMUtils.getInterface("4d9dadcb3289051afb81266bbffe1ad1", 1).accessFunc(1, new Object[0], this);
        }

        // Reached only when no handler exists for index 1, so it returns null if nothing has yet
        // been stored in the field.
        return Data;

    }

    public void setData(TrainCheckEmailRequestDataModel data) {

        if (ASMUtils.getInterface("4d9dadcb3289051afb81266bbffe1ad1", 2) != null) {
            ASMUtils.getInterface("4d9dadcb3289051afb81266bbffe1ad1", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }

    }
}
