/*
 * Holds search inputs: origin and destination stations, a TPIndexSPModel and a business type
 * string. The three is* methods classify businessType by comparing it, ignoring case, with a fixed
 * string. Each first calls PatchProxy.proxy and returns that result when isSupported is set, and
 * only otherwise does the string check. Every return path calls AppMethodBeat.o with the same id
 * that was passed to AppMethodBeat.i at entry, so each entry mark has a matching exit mark.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPIndexModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalStationModel StationModel_from;
    private TrainPalStationModel StationModel_to;
    private TPIndexSPModel tpIndexSPModel;
    /**
     * Compared ignoring case by the is* methods, so "GB_TRAIN" and "gb_train" both make isGB_TRAIN
     * true, and a null value makes all three false.
     */
    private String businessType;

    public TrainPalStationModel getStationModel_from() {
        return StationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        StationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        return StationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        StationModel_to = stationModel_to;
    }

    public TPIndexSPModel getTpIndexSPModel() {
        return tpIndexSPModel;
    }

    public void setTpIndexSPModel(TPIndexSPModel tpIndexSPModel) {
        this.tpIndexSPModel = tpIndexSPModel;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean isGB_TRAIN() {
        AppMethodBeat.i(4614);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23845, new Class[0]);
        // When the proxy supports this call, its Boolean result is returned and the string check
        // below is skipped.
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(4614);
            return booleanValue;
        }
        // Calling equalsIgnoreCase on the literal rather than on businessType means a null
        // businessType yields false instead of throwing.
        boolean equalsIgnoreCase = "gb_train".equalsIgnoreCase(businessType);
        AppMethodBeat.o(4614);
        return equalsIgnoreCase;
    }

    public boolean isEU_TRAIN() {
        AppMethodBeat.i(4615);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23846, new Class[0]);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(4615);
            return booleanValue;
        }
        boolean equalsIgnoreCase = "eu_train".equalsIgnoreCase(businessType);
        AppMethodBeat.o(4615);
        return equalsIgnoreCase;
    }

    public boolean isGB_BUS() {
        AppMethodBeat.i(4616);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23847, new Class[0]);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(4616);
            return booleanValue;
        }
        boolean equalsIgnoreCase = "gb_bus".equalsIgnoreCase(businessType);
        AppMethodBeat.o(4616);
        return equalsIgnoreCase;
    }
}
