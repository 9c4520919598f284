/*
 * Extends the split order detail response data with outward and inward journey models, adding only
 * their accessors to whatever the superclass carries.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;

public class TPSplitOrderDetailModel extends TrainPalSplitOrderDetailResponseDataModel {

    /**
     * Both journeys are stored by reference and stay null until their setters run.
     */
    private TrainPalOrderJourneyModel InwardJourney;
    private TrainPalOrderJourneyModel OutwardJourney;

    public TrainPalOrderJourneyModel getInwardJourney() {
        return InwardJourney;
    }

    public TrainPalOrderJourneyModel getOutwardJourney() {
        return OutwardJourney;
    }

    public void setInwardJourney(TrainPalOrderJourneyModel inwardJourney) {
        InwardJourney = inwardJourney;
    }

    public void setOutwardJourney(TrainPalOrderJourneyModel outwardJourney) {
        OutwardJourney = outwardJourney;
    }
}
