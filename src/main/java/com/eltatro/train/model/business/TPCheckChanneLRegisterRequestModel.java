/*
 * Wraps a channel-register check data model as the Data of a request; indices 1 and 2 under this
 * class's ASMUtils key decide whether each accessor delegates or uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPCheckChanneLRegisterRequestModel extends TrainPalBaseRequestModel {
    private TPCheckChannelRegisterRequestDataModel Data;

    public TPCheckChannelRegisterRequestDataModel getData() {
        if (ASMUtils.getInterface("c14aa7bfb5f4cc8e78c13236b31c3810", 1) != null) {
            return (TPCheckChannelRegisterRequestDataModel) ASMUtils.getInterface("c14aa7bfb5f4cc8e78c13236b31c3810", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPCheckChannelRegisterRequestDataModel data) {
        if (ASMUtils.getInterface("c14aa7bfb5f4cc8e78c13236b31c3810", 2) != null) {
            // When an interface is found, the data is passed in a one-element array and the field
            // stays unset.
            ASMUtils.getInterface("c14aa7bfb5f4cc8e78c13236b31c3810", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
