/*
 * Pairs an outward and an inward TrainSplitJourneyModeJourneyModel, each describing one direction
 * with its price, open flag, departure strings and journey tags. Its four accessors use handler
 * indexes 1 to 4 under this class's key and fall back to the fields when no handler is found.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitJourneyModeModel extends TrainPalBaseModel {
    private TrainSplitJourneyModeJourneyModel OutwardJourneys;
    /**
     * Both directions start null and nothing in this class fills them apart from the setters, so
     * callers must check each one before reading its departure data.
     */
    private TrainSplitJourneyModeJourneyModel InwardJourneys;

    public TrainSplitJourneyModeJourneyModel getOutwardJourneys() {
        if (ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 1) != null) {
            return (TrainSplitJourneyModeJourneyModel) ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return OutwardJourneys;
    }

    public void setOutwardJourneys(TrainSplitJourneyModeJourneyModel outwardJourneys) {
        if (ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 2) != null) {
            ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 2)
                    .accessFunc(2, new Object[]{outwardJourneys}, this);
            return;
        }
        OutwardJourneys = outwardJourneys;
    }

    public TrainSplitJourneyModeJourneyModel getInwardJourneys() {
        if (ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 3) != null) {
            return (TrainSplitJourneyModeJourneyModel) ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return InwardJourneys;
    }

    public void setInwardJourneys(TrainSplitJourneyModeJourneyModel inwardJourneys) {
        if (ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 4) != null) {
            ASMUtils.getInterface("6c07f8afcaf7b2762794c8fd48a2f97f", 4)
                    .accessFunc(4, new Object[]{inwardJourneys}, this);
            return;
        }
        InwardJourneys = inwardJourneys;
    }
}
