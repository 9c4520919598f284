/*
 * Holds a route as a pair of stations, departure (fromStationModel) and destination
 * (toStationModel), plus a string ID. Each accessor first looks up a handler via
 * ASMUtils.getInterface with this class's key and an index from 1 to 6. If a handler is returned,
 * the call goes to its accessFunc and the field is skipped; otherwise the field is read or written
 * directly. Nothing links the two stations or checks that they differ.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 线路数据Model
 */
public class TPStationRouteModel extends TrainPalBaseModel {

    /**
     * 出发地
     */
    private TrainPalStationModel fromStationModel;
    /**
     * 目的地
     */
    private TrainPalStationModel toStationModel;
    /**
     * No value is set at construction, so getID() returns null until setID is called.
     */
    private String ID;

    public String getID() {
        if (ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 1) != null) {
            return (String) ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 1).accessFunc(1, new Object[0], this);
        }
        return ID;
    }

    public void setID(String ID) {
        if (ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 2) != null) {
            ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 2).accessFunc(2, new Object[]{ID}, this);
            return;
        }
        this.ID = ID;
    }

    /**
     * Index 3. When no handler answers, the stored departure reference itself is returned, so
     * changes made through the result are visible from this route.
     */
    public TrainPalStationModel getFromStationModel() {
        if (ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 3) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 3).accessFunc(3, new Object[0], this);
        }
        return fromStationModel;
    }

    public void setFromStationModel(TrainPalStationModel fromStationModel) {
        if (ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 4) != null) {
            ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 4).accessFunc(4, new Object[]{fromStationModel}, this);
            return;
        }
        this.fromStationModel = fromStationModel;
    }

    public TrainPalStationModel getToStationModel() {
        if (ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 5) != null) {
            return (TrainPalStationModel) ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 5).accessFunc(5, new Object[0], this);
        }
        return toStationModel;
    }

    /**
     * Index 6. Null is accepted and stored as is.
     */
    public void setToStationModel(TrainPalStationModel toStationModel) {
        if (ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 6) != null) {
            ASMUtils.getInterface("7a8ebe8ae58979fc8a250e6509c75745", 6).accessFunc(6, new Object[]{toStationModel}, this);
            return;
        }
        this.toStationModel = toStationModel;
    }
}
