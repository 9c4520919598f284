/*
 * Request wrapper whose Data field holds one TPGarvoRiaDetailRequestDataModel. getData and setData
 * check ASMUtils under the class key at index 1 and index 2, forward to a handler when one exists,
 * and otherwise read or write the field. Data is null until set.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPGarvoRiaDetailRequestModel extends TrainPalBaseRequestModel {
    private TPGarvoRiaDetailRequestDataModel Data;

    public TPGarvoRiaDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("dff08a9b91662f66f6ff549e5a582bd2", 1) != null) {
            return (TPGarvoRiaDetailRequestDataModel) ASMUtils.getInterface("dff08a9b91662f66f6ff549e5a582bd2", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPGarvoRiaDetailRequestDataModel data) {
        if (ASMUtils.getInterface("dff08a9b91662f66f6ff549e5a582bd2", 2) != null) {
            ASMUtils.getInterface("dff08a9b91662f66f6ff549e5a582bd2", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
