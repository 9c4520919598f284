/*
 * Request wrapper that adds a TPCheckChannelRegisterRequestDataModel payload to
 * TrainPalBaseRequestModel; the capital L in the class name stands as written, while the payload
 * type uses a lower-case l.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPCheckChanneLRegisterRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPCheckChannelRegisterRequestDataModel Data;

    public TPCheckChannelRegisterRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPCheckChannelRegisterRequestDataModel model) {
        this.Data = model;
    }

}
