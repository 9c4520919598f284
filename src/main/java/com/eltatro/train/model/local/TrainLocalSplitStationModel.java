/*
 * Holds two lists of split station models, one named outbound and one inbound, on top of
 * TrainPalBaseModel. Its four accessors, indexed 1 to 4 under one key, hand the call to an
 * ASMUtils handler when one is registered. Otherwise they read or assign the list field directly.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainLocalSplitStationModel extends TrainPalBaseModel {
    private List<TrainSplitStationModel> OutBoundSplitStations;
    private List<TrainSplitStationModel> InBoundSplitStations;

    public List<TrainSplitStationModel> getOutBoundSplitStations() {
        if (ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 1) != null) {
            // The cast to List<TrainSplitStationModel> is unchecked, so a handler that returns a
            // list of other elements fails only later, where an element is read.
            return (List<TrainSplitStationModel>) ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 1).accessFunc(1, new Object[0], this);
        }
        // Returns the stored list itself, so callers that add or remove items change this model's
        // list; it is null until set.
        return OutBoundSplitStations;
    }

    public void setOutBoundSplitStations(List<TrainSplitStationModel> outBoundSplitStations) {
        if (ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 2) != null) {
            ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 2).accessFunc(2, new Object[]{outBoundSplitStations}, this);
            return;
        }
        OutBoundSplitStations = outBoundSplitStations;
    }

    public List<TrainSplitStationModel> getInBoundSplitStations() {
        if (ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 3) != null) {
            return (List<TrainSplitStationModel>) ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 3).accessFunc(3, new Object[0], this);
        }
        return InBoundSplitStations;
    }

    public void setInBoundSplitStations(List<TrainSplitStationModel> inBoundSplitStations) {
        if (ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 4) != null) {
            ASMUtils.getInterface("5710b7c3118b6171ce9524f1d1f3f61a", 4).accessFunc(4, new Object[]{inBoundSplitStations}, this);
            return;
        }
        InBoundSplitStations = inBoundSplitStations;
    }
}
