/*
 * Wraps a TPPayResultRequestDataModel as the Data of a request model extending
 * TrainPalBaseRequestModel. getData and setData use indices 1 and 2 under their own key and reach
 * the field only when no handler is found.
 */
package com.eltatro.payment.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPPayResultRequestModel extends TrainPalBaseRequestModel {
    private TPPayResultRequestDataModel Data;

    public TPPayResultRequestDataModel getData() {
        if (ASMUtils.getInterface("83e168c2cb678aa125e28793453b9e1f", 1) != null) {
            return (TPPayResultRequestDataModel) ASMUtils.getInterface("83e168c2cb678aa125e28793453b9e1f", 1).accessFunc(1, new Object[0], this);
        }
        return this.Data;
    }

    public void setData(TPPayResultRequestDataModel tPPayResultRequestDataModel) {
        // Returning right after dispatch means this call leaves Data unchanged.
        if (ASMUtils.getInterface("83e168c2cb678aa125e28793453b9e1f", 2) != null) {
            ASMUtils.getInterface("83e168c2cb678aa125e28793453b9e1f", 2).accessFunc(2, new Object[]{tPPayResultRequestDataModel}, this);
            return;
        }
        this.Data = tPPayResultRequestDataModel;
    }
}
