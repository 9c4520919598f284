/*
 * Bundles a journey type string, an order journey model and a click listener. Each setter returns
 * this, so all three can be set in one chained call.
 */
package com.eltatro.base.model.others;

import android.view.View;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;

public class TPSelectJourneyDialogModel extends TrainPalBaseModel{

    private String journeyType;
    private TrainPalOrderJourneyModel orderJourneyModel;
    /**
     * Only stored and returned here, since nothing in this class calls it. It stays null until
     * setListener is used.
     */
    private View.OnClickListener listener;

    public String getJourneyType() {
        return journeyType;
    }

    public TrainPalOrderJourneyModel getOrderJourneyModel() {
        return orderJourneyModel;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public TPSelectJourneyDialogModel setJourneyType(String journeyType) {
        this.journeyType = journeyType;
        return this;
    }

    public TPSelectJourneyDialogModel setOrderJourneyModel(TrainPalOrderJourneyModel orderJourneyModel) {
        this.orderJourneyModel = orderJourneyModel;
        return this;
    }

    public TPSelectJourneyDialogModel setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
