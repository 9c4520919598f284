/*
 * Wraps one list of TrainPalGarvoRiaModel entries in a BaseTraceModel subclass. The getter (index
 * 1) and the setter (index 2) each forward to a handler from ASMUtils.getInterface when one is
 * present, and otherwise use the field.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class SelectGarvoRiaTraceModel extends BaseTraceModel {
    private List<TrainPalGarvoRiaModel> GarvoRia;

    public List<TrainPalGarvoRiaModel> getGarvoRia() {
        if (ASMUtils.getInterface("569502a6a1d2173d3e58fb229405a1ed", 1) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("569502a6a1d2173d3e58fb229405a1ed", 1).accessFunc(1, new Object[0], this);
        }
        return GarvoRia;
    }

    public void setGarvoRia(List<TrainPalGarvoRiaModel> garvoRia) {
        if (ASMUtils.getInterface("569502a6a1d2173d3e58fb229405a1ed", 2) != null) {
            ASMUtils.getInterface("569502a6a1d2173d3e58fb229405a1ed", 2).accessFunc(2, new Object[]{garvoRia}, this);
            return;
        }
        // The list reference is stored as given, not copied, so later changes the caller makes to
        // the list show through the getter.
        GarvoRia = garvoRia;
    }
}
