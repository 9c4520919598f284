/*
 * Pairs outward and inward TrainSplitOrderDetailsRealJourneyModeJourneyModel values for an order's
 * details, in the same shape as TrainSplitJourneyModeModel. The getters and setters use handler
 * indexes 1 to 4 under this class's key and fall back to the two fields when ASMUtils returns no
 * handler.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitOrderDetailsRealJourneyModeModel extends TrainPalBaseModel {
    private TrainSplitOrderDetailsRealJourneyModeJourneyModel OutwardJourneys;
    /**
     * Both fields start null, and only the setters fill them, and then only when no handler is
     * registered for index 2 or 4.
     */
    private TrainSplitOrderDetailsRealJourneyModeJourneyModel InwardJourneys;

    public TrainSplitOrderDetailsRealJourneyModeJourneyModel getOutwardJourneys() {
        if (ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 1) != null) {
            return (TrainSplitOrderDetailsRealJourneyModeJourneyModel) ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Returns the stored object itself rather than a copy, so edits made through it change
        // this model.
        return OutwardJourneys;
    }

    public void setOutwardJourneys(TrainSplitOrderDetailsRealJourneyModeJourneyModel outwardJourneys) {
        if (ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 2) != null) {
            ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 2)
                    .accessFunc(2, new Object[]{outwardJourneys}, this);
            return;
        }
        OutwardJourneys = outwardJourneys;
    }

    public TrainSplitOrderDetailsRealJourneyModeJourneyModel getInwardJourneys() {
        if (ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 3) != null) {
            return (TrainSplitOrderDetailsRealJourneyModeJourneyModel) ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return InwardJourneys;
    }

    public void setInwardJourneys(TrainSplitOrderDetailsRealJourneyModeJourneyModel inwardJourneys) {
        if (ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 4) != null) {
            ASMUtils.getInterface("e70872ca1140a2cc69a005bc9bc007fc", 4)
                    .accessFunc(4, new Object[]{inwardJourneys}, this);
            return;
        }
        InwardJourneys = inwardJourneys;
    }
}
