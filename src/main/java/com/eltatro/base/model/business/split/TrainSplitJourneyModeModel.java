/*
 * Pairs an inward and an outward TrainSplitJourneyModeJourneyModel in one object; each getter
 * returns the stored reference, which stays null until its setter runs.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitJourneyModeModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The inward and outward slots are independent, so one may be set while the other is still
	 * null.
	 */
	private TrainSplitJourneyModeJourneyModel InwardJourneys;
	private TrainSplitJourneyModeJourneyModel OutwardJourneys;

	public TrainSplitJourneyModeJourneyModel getInwardJourneys() {
		return InwardJourneys;
	}

	public TrainSplitJourneyModeJourneyModel getOutwardJourneys() {
		return OutwardJourneys;
	}

	public void setInwardJourneys(TrainSplitJourneyModeJourneyModel inwardJourneys) {
		InwardJourneys = inwardJourneys;
	}

	public void setOutwardJourneys(TrainSplitJourneyModeJourneyModel outwardJourneys) {
		OutwardJourneys = outwardJourneys;
	}

}
