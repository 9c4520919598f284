/*
 * Base for response models: holds a ResponseStatus model, and each response subclass here adds a
 * typed Data payload, so callers read the status and the data from one object.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalBaseResponseModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private com.eltatro.base.model.business.TrainPalResponseStatusModel ResponseStatus;

    public com.eltatro.base.model.business.TrainPalResponseStatusModel getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(com.eltatro.base.model.business.TrainPalResponseStatusModel responseStatus) {
        ResponseStatus = responseStatus;
    }

}
