/*
 * Adds a list of TrainPalGarvoRiaModel entries to BaseTraceModel.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;

import java.util.List;

public class SelectGarvoRiaTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 优惠卡列表
     */
    private List<TrainPalGarvoRiaModel> GarvoRia;

    /**
     * The list is stored by reference and starts as null. An empty list and null stay distinct,
     * because the setter passes either one through unchanged.
     */
    public List<TrainPalGarvoRiaModel> getGarvoRia() {
        return GarvoRia;
    }

    public void setGarvoRia(List<TrainPalGarvoRiaModel> garvoRia) {
        GarvoRia = garvoRia;
    }
}
