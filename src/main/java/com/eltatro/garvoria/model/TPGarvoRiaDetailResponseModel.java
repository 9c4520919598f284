/*
 * Response wrapper whose Data field holds one TPGarvoRiaDetailResponseDataModel. getData and
 * setData check ASMUtils under the class key at index 1 and index 2, forward to a handler when one
 * exists, and otherwise read or write the field. Data is null until set.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPGarvoRiaDetailResponseModel extends TrainPalBaseResponseModel {
    private TPGarvoRiaDetailResponseDataModel Data;


    public TPGarvoRiaDetailResponseDataModel getData() {
        if (ASMUtils.getInterface("2f94bac21a8e5e68f6938a56265f5cd8", 1) != null) {
            return (TPGarvoRiaDetailResponseDataModel) ASMUtils.getInterface("2f94bac21a8e5e68f6938a56265f5cd8", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPGarvoRiaDetailResponseDataModel data) {
        if (ASMUtils.getInterface("2f94bac21a8e5e68f6938a56265f5cd8", 2) != null) {
            ASMUtils.getInterface("2f94bac21a8e5e68f6938a56265f5cd8", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
