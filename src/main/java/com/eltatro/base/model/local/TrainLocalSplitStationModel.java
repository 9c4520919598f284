/*
 * Holds two lists of split station models, one for the outbound direction and one for the inbound
 * direction.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainLocalSplitStationModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lists are null until set and are stored by reference; the getters return that same
     * list, so a caller's edits change this model's contents.
     */
    private List<TrainSplitStationModel> OutBoundSplitStations;
    private List<TrainSplitStationModel> InBoundSplitStations;

    public List<TrainSplitStationModel> getOutBoundSplitStations() {
        return OutBoundSplitStations;
    }

    public void setOutBoundSplitStations(List<TrainSplitStationModel> outBoundSplitStations) {
        OutBoundSplitStations = outBoundSplitStations;
    }

    public List<TrainSplitStationModel> getInBoundSplitStations() {
        return InBoundSplitStations;
    }

    public void setInBoundSplitStations(List<TrainSplitStationModel> inBoundSplitStations) {
        InBoundSplitStations = inBoundSplitStations;
    }
}
