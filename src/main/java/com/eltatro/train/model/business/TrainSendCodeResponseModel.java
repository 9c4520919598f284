/*
 * Wraps a TrainSendCodeResponseDataModel, which has no fields of its own, as the Data payload of a
 * TrainPalBaseResponseModel, and dispatches getData and setData through indices 1 and 2.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSendCodeResponseModel extends TrainPalBaseResponseModel {

    private TrainSendCodeResponseDataModel Data;
    public TrainSendCodeResponseDataModel getData()
    {
        return ASMUtils.getInterface("c07f171239ee74827ab6a5d9db89ef54", 1) != null ? (TrainSendCodeResponseDataModel) ASMUtils.getInterface("c07f171239ee74827ab6a5d9db89ef54", 1).accessFunc(1, new Object[0], this) : Data;
    }

    public void setData(TrainSendCodeResponseDataModel Data)
    {
        if (ASMUtils.getInterface("c07f171239ee74827ab6a5d9db89ef54", 2) != null) {
            ASMUtils.getInterface("c07f171239ee74827ab6a5d9db89ef54", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            // this. is required because the parameter named Data hides the field.
            this.Data = Data;
        }
    }

}
