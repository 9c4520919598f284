/*
 * Request wrapper that pairs TrainPalBaseRequestModel with the IP info request data as its Data
 * payload; that data type declares no members of its own. getData and setData check ASMUtils at
 * slots 1 and 2 and let a found handler's accessFunc serve the call instead of the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainGetIPInfoRequestModel extends TrainPalBaseRequestModel {
    private TrainGetIPInfoRequestDataModel Data;

    public TrainGetIPInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("a08cf8576ead48888229c12467f62bf0", 1) != null) {
            return (TrainGetIPInfoRequestDataModel) ASMUtils.getInterface("a08cf8576ead48888229c12467f62bf0", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainGetIPInfoRequestDataModel data) {
        if (ASMUtils.getInterface("a08cf8576ead48888229c12467f62bf0", 2) != null) {
            ASMUtils.getInterface("a08cf8576ead48888229c12467f62bf0", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
