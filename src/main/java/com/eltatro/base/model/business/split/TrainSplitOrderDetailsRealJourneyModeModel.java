/*
 * Holds inward and outward TrainSplitOrderDetailsRealJourneyModeJourneyModel objects side by side,
 * each read and written through plain accessors.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitOrderDetailsRealJourneyModeModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Either direction may be null, since nothing here sets a default or requires both.
	 */
	private TrainSplitOrderDetailsRealJourneyModeJourneyModel InwardJourneys;
	private TrainSplitOrderDetailsRealJourneyModeJourneyModel OutwardJourneys;

	public TrainSplitOrderDetailsRealJourneyModeJourneyModel getInwardJourneys() {
		return InwardJourneys;
	}

	public TrainSplitOrderDetailsRealJourneyModeJourneyModel getOutwardJourneys() {
		return OutwardJourneys;
	}

	/**
	 * Stores the argument as given, with no null check and no copy.
	 */
	public void setInwardJourneys(TrainSplitOrderDetailsRealJourneyModeJourneyModel inwardJourneys) {
		InwardJourneys = inwardJourneys;
	}

	public void setOutwardJourneys(TrainSplitOrderDetailsRealJourneyModeJourneyModel outwardJourneys) {
		OutwardJourneys = outwardJourneys;
	}

}
