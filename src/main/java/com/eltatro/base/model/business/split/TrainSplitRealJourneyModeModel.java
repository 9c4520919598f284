/*
 * Pairs inward and outward TrainSplitRealJourneyModeJourneyModel objects; each accessor only reads
 * or replaces the stored reference.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitRealJourneyModeModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Both start null and are set independently, so readers must handle a missing direction.
	 */
	private TrainSplitRealJourneyModeJourneyModel InwardJourneys;
	private TrainSplitRealJourneyModeJourneyModel OutwardJourneys;
	
	public TrainSplitRealJourneyModeJourneyModel getInwardJourneys() {
		return InwardJourneys;
	}
	public TrainSplitRealJourneyModeJourneyModel getOutwardJourneys() {
		return OutwardJourneys;
	}
	/**
	 * Replaces the reference outright, with no copy and no validation.
	 */
	public void setInwardJourneys(TrainSplitRealJourneyModeJourneyModel inwardJourneys) {
		InwardJourneys = inwardJourneys;
	}
	public void setOutwardJourneys(TrainSplitRealJourneyModeJourneyModel outwardJourneys) {
		OutwardJourneys = outwardJourneys;
	}

}
