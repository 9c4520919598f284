/*
 * Wraps one TrainPalInviteVerifyRequestDataModel in Data alongside whatever
 * TrainPalBaseRequestModel provides. getData and setData each look up an ASMUtils handler under
 * this class's key at slot 1 or 2 and forward the call to its accessFunc. Only when the lookup
 * returns null do they read or write Data directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInviteVerifyRequestModel  extends TrainPalBaseRequestModel {

    private TrainPalInviteVerifyRequestDataModel Data;

    public TrainPalInviteVerifyRequestDataModel getData() {
        if (ASMUtils.getInterface("5bf4f08610ec0589bb56db0563630cb9", 1) != null) {
            return (TrainPalInviteVerifyRequestDataModel) ASMUtils.getInterface("5bf4f08610ec0589bb56db0563630cb9", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalInviteVerifyRequestDataModel data) {
        if (ASMUtils.getInterface("5bf4f08610ec0589bb56db0563630cb9", 2) != null) {
            ASMUtils.getInterface("5bf4f08610ec0589bb56db0563630cb9", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }

}
