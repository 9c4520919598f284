/*
 * Describes a route as a from station and a to station, each a TrainPalStationModel, plus a string
 * ID; TPStationNavigationModel can hold one of these. The two ends are stored independently, and
 * nothing checks that both are set or that they differ.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;

public class TPStationRouteModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalStationModel fromStationModel;
    private TrainPalStationModel toStationModel;
    private String ID;

    public TrainPalStationModel getFromStationModel() {
        return fromStationModel;
    }

    public String getID() {
        return ID;
    }

    public TrainPalStationModel getToStationModel() {
        return toStationModel;
    }

    public void setFromStationModel(TrainPalStationModel fromStationModel) {
        this.fromStationModel = fromStationModel;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setToStationModel(TrainPalStationModel toStationModel) {
        this.toStationModel = toStationModel;
    }
}
