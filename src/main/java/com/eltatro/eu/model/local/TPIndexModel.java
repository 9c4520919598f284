/*
 * Gathers an origin and a destination station, a TPIndexSPModel holding counts, railcards and
 * dates, and a search list request model. Every accessor first looks up a handler with
 * ASMUtils.getInterface, using this class's key and the accessor's number, 1 to 8 in file order.
 * When a handler is found, the call goes through accessFunc, and getters cast the result to the
 * field's type. When none is found, the field is used directly.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;

public class TPIndexModel extends TrainPalBaseModel {

    /**
     * StationModel_from and StationModel_to are set independently; nothing here requires both to
     * be present or to differ.
     */
    private TrainPalStationModel StationModel_from;
    private TrainPalStationModel StationModel_to;
    /**
     * tpIndexSPModel refers to the TPIndexSPModel class in the same package, which keeps the
     * counts, railcards and dates.
     */
    private TPIndexSPModel tpIndexSPModel;

    /**
     * requestModel is held separately from tpIndexSPModel, and this class does not copy values
     * between them.
     */
    private TrainPalSearchListRequestModel requestModel;

    public TrainPalStationModel getStationModel_from() {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 1) != null)
            return (TrainPalStationModel) ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 1).accessFunc(1, new Object[0], this);
        return StationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 2) != null) {
            // With a handler present the method returns early, so this class does not write
            // StationModel_from on that call.
            ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 2).accessFunc(2, new Object[]{stationModel_from}, this);
            return;
        }
        StationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 3) != null)
            return (TrainPalStationModel) ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 3).accessFunc(3, new Object[0], this);
        return StationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 4) != null) {
            ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 4).accessFunc(4, new Object[]{stationModel_to}, this);
            return;
        }
        StationModel_to = stationModel_to;
    }

    public TPIndexSPModel getTpIndexSPModel() {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 5) != null)
            return (TPIndexSPModel) ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 5).accessFunc(5, new Object[0], this);
        return tpIndexSPModel;
    }

    public void setTpIndexSPModel(TPIndexSPModel tpIndexSPModel) {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 6) != null) {
            ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 6).accessFunc(6, new Object[]{tpIndexSPModel}, this);
            return;
        }
        this.tpIndexSPModel = tpIndexSPModel;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 7) != null)
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 7).accessFunc(7, new Object[0], this);
        return requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        if (ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 8) != null) {
            ASMUtils.getInterface("d99e771dab639908172fd120c58928b4", 8).accessFunc(8, new Object[]{requestModel}, this);
            return;
        }
        this.requestModel = requestModel;
    }
}
