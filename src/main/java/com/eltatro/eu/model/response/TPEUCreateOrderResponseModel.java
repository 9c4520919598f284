/*
 * Response wrapper for order creation whose single Data field holds a
 * TPEUCreateOrderResponseDataModel. Each accessor asks ASMUtils for a handler under this class's
 * key and a method index, and falls back to the field only when none is returned.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPEUCreateOrderResponseModel extends TrainPalBaseResponseModel {

    private TPEUCreateOrderResponseDataModel Data;

    public TPEUCreateOrderResponseDataModel getData() {
        // Getter uses index 1, passing no arguments and this as the target; the result is cast to
        // the payload type.
        if (ASMUtils.getInterface("787403f1afcf49066fba342cbfdb61e7", 1) != null) {
            return (TPEUCreateOrderResponseDataModel) ASMUtils.getInterface("787403f1afcf49066fba342cbfdb61e7", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUCreateOrderResponseDataModel data) {
        // Setter uses index 2 and wraps the argument in a one-element array; returning early skips
        // the field write.
        if (ASMUtils.getInterface("787403f1afcf49066fba342cbfdb61e7", 2) != null) {
            ASMUtils.getInterface("787403f1afcf49066fba342cbfdb61e7", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
