/*
 * Pairs an outward and an inward TrainPalJourneysModel for one split-ticket mode; either reference
 * stays null until set, and the accessors store and return them as given.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;

/**
 *  拆票 Ticket Mode Model
 */
public class TrainSplitTicketModeModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Returns the stored reference, so changes made through it affect this model.
	 */
	public TrainPalJourneysModel getInwardJourney() {
		return InwardJourney;
	}



	public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
		InwardJourney = inwardJourney;
	}



	public TrainPalJourneysModel getOutwardJourney() {
		return OutwardJourney;
	}



	public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
		OutwardJourney = outwardJourney;
	}



	private TrainPalJourneysModel InwardJourney;
	private String JourneyTempID;
	private TrainPalJourneysModel OutwardJourney;
}
