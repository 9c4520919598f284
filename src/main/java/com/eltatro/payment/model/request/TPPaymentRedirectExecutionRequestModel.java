/*
 * Wraps a TPPaymentRedirectExecutionRequestDataModel as the Data of a request model extending
 * TrainPalBaseRequestModel. getData and setData try a handler at indices 1 and 2 under this
 * class's key before touching the field.
 */
package com.eltatro.payment.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPPaymentRedirectExecutionRequestModel extends TrainPalBaseRequestModel {
    private TPPaymentRedirectExecutionRequestDataModel Data;

    public TPPaymentRedirectExecutionRequestDataModel getData() {
        if (ASMUtils.getInterface("0c13ec812c49cf3de3a1fc862b644fd0", 1) != null) {
            // The cast assumes the handler returns this data model type or null, and a null is
            // passed straight through to the caller.
            return (TPPaymentRedirectExecutionRequestDataModel) ASMUtils.getInterface("0c13ec812c49cf3de3a1fc862b644fd0", 1).accessFunc(1, new Object[0], this);
        }
        return this.Data;
    }

    public void setData(TPPaymentRedirectExecutionRequestDataModel tPPaymentRedirectExecutionRequestDataModel) {
        if (ASMUtils.getInterface("0c13ec812c49cf3de3a1fc862b644fd0", 2) != null) {
            ASMUtils.getInterface("0c13ec812c49cf3de3a1fc862b644fd0", 2).accessFunc(2, new Object[]{tPPaymentRedirectExecutionRequestDataModel}, this);
            return;
        }
        this.Data = tPPaymentRedirectExecutionRequestDataModel;
    }
}
