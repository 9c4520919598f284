/*
 * Response wrapper holding a bus create-order payload beside the inherited response fields. The
 * getter and setter are routed through an ASMUtils handler looked up by this class's key and
 * indices 1 and 2. They fall back to the plain field when no handler is found.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPBUSCreateOrderResponseModel extends TrainPalBaseResponseModel {


    private TPBUSCreateOrderResponseDataModel Data;

    public TPBUSCreateOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("d5525ff2e01dd5713589be46904a705f", 1) != null) {
            return (TPBUSCreateOrderResponseDataModel) ASMUtils.getInterface("d5525ff2e01dd5713589be46904a705f", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPBUSCreateOrderResponseDataModel data) {
        // The new value is passed to the handler as a one-element array, and the field is left
        // untouched.
        if (ASMUtils.getInterface("d5525ff2e01dd5713589be46904a705f", 2) != null) {
            ASMUtils.getInterface("d5525ff2e01dd5713589be46904a705f", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
