/*
 * Adds a list of TrainPalGarvoRiaModel entries to the shared trace base; the setter keeps the
 * given list reference, and an empty or null list is accepted.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class SelectGarvoRiaTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TrainPalGarvoRiaModel> GarvoRia;

    public List<TrainPalGarvoRiaModel> getGarvoRia() {
        return GarvoRia;
    }

    public void setGarvoRia(List<TrainPalGarvoRiaModel> garvoRia) {
        GarvoRia = garvoRia;
    }
}
