/*
 * Wraps a TrainSendCodeRequestDataModel as the Data payload of a TrainPalBaseRequestModel, using
 * handler indices 1 and 2 for the getter and setter.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSendCodeRequestModel extends TrainPalBaseRequestModel {

    private TrainSendCodeRequestDataModel Data;
    public TrainSendCodeRequestDataModel getData()
    {
        return ASMUtils.getInterface("340de652ef248fb321661835dcde614f", 1) != null ? (TrainSendCodeRequestDataModel) ASMUtils.getInterface("340de652ef248fb321661835dcde614f", 1).accessFunc(1, new Object[0], this) : Data;
    }

    public void setData(TrainSendCodeRequestDataModel Data)
    {
        if (ASMUtils.getInterface("340de652ef248fb321661835dcde614f", 2) != null) {
            ASMUtils.getInterface("340de652ef248fb321661835dcde614f", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            // The parameter shares the field's name, so this.Data is needed to write the field
            // instead of reassigning the parameter.
            this.Data = Data;
        }
    }
}
