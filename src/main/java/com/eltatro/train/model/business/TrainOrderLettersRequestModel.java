/*
 * Request envelope that pairs the Header inherited from TrainPalBaseRequestModel with a
 * TrainOrderLettersRequestDataModel payload. getData uses index 1 and setData uses index 2 on this
 * class's ASMUtils key. Each one delegates to a returned handler, and otherwise uses the Data
 * field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainOrderLettersRequestModel extends TrainPalBaseRequestModel {

    private TrainOrderLettersRequestDataModel Data;

    public TrainOrderLettersRequestDataModel getData() {
        if (ASMUtils.getInterface("f56afe9a84f70917a1d461b7d18723a5", 1) != null) {
            return (TrainOrderLettersRequestDataModel) ASMUtils.getInterface("f56afe9a84f70917a1d461b7d18723a5",
                    1).accessFunc(1, new Object[] {}, this);
        }
        // Data is null until setData runs, so callers building a request must set it first.
        return Data;
    }

    public void setData(TrainOrderLettersRequestDataModel data) {
        if (ASMUtils.getInterface("f56afe9a84f70917a1d461b7d18723a5", 2) != null) {
            ASMUtils.getInterface("f56afe9a84f70917a1d461b7d18723a5", 2).accessFunc(2, new Object[] { data },
                    this);
            return;
        }
        Data = data;
    }
}
