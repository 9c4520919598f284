/*
 * Response wrapper for a change request, holding its payload in one Data field. The getter and
 * setter first ask ASMUtils for a handler keyed by this class's string and a method index, and use
 * the field only when no handler is returned.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPEUChangeResponseModel extends TrainPalBaseResponseModel {

    private TPEUChangeResponseDataModel Data;

    public TPEUChangeResponseDataModel getData() {
        // Index 1 is the getter: when a handler exists, the Object that accessFunc returns is cast
        // and the field is never read.
        if (ASMUtils.getInterface("7e0325c04628624513d43e50acb7f0e5", 1) != null) {
            return (TPEUChangeResponseDataModel) ASMUtils.getInterface("7e0325c04628624513d43e50acb7f0e5", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUChangeResponseDataModel data) {
        // Index 2 is the setter: a handler that exists receives the argument, and Data is left as
        // it was.
        if (ASMUtils.getInterface("7e0325c04628624513d43e50acb7f0e5", 2) != null) {
            ASMUtils.getInterface("7e0325c04628624513d43e50acb7f0e5", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
