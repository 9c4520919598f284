/*
 * Holds an outward and an inward TrainPalJourneysModel and a JourneyTempID string, on top of
 * TrainPalBaseModel. Each of the four accessors first asks ASMUtils.getInterface for a handler
 * under this class's key string and its index, from 1 to 4. A handler, when present, takes the
 * call through accessFunc and the field is bypassed; otherwise the field is read or written
 * directly.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitTicketModeModel extends TrainPalBaseModel {

    private String JourneyTempID;
    private TrainPalJourneysModel OutwardJourney;
    /**
     * Either journey may stay null, since nothing here requires both to be set.
     */
    private TrainPalJourneysModel InwardJourney;

    public TrainPalJourneysModel getOutwardJourney() {
        if (ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 1) != null)
            return (TrainPalJourneysModel) ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 1).accessFunc(1, new Object[0], this);

        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        if (ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 2) != null) {
            ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 2).accessFunc(2, new Object[]{outwardJourney}, this);
            return;
        }

        // The journey is stored by reference, so later changes to that object show through
        // getOutwardJourney.
        this.OutwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getInwardJourney() {
        if (ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 3) != null)
            return (TrainPalJourneysModel) ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 3).accessFunc(3, new Object[0], this);

        return InwardJourney;
    }

    public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
        if (ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 4) != null) {
            ASMUtils.getInterface("6f0a05993dd08e18b16cadf5165ad19f", 4).accessFunc(4, new Object[]{inwardJourney}, this);
            return;
        }

        this.InwardJourney = inwardJourney;
    }
}
