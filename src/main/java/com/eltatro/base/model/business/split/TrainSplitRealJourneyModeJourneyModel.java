/*
 * Holds one direction of a journey: a departure date and time kept as strings, a list of
 * TrainPalJourneysModel entries and an open flag, all set and read through plain accessors.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;

import java.util.List;

public class TrainSplitRealJourneyModeJourneyModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String DepartureDate;
	private String DepartureTime;
	/**
	 * The element type here is TrainPalJourneysModel, whereas
	 * TrainSplitOrderDetailsRealJourneyModeJourneyModel lists TrainPalOrderJourneyModel.
	 */
	private List<TrainPalJourneysModel> RealJourneyModeModels;
	/**
	 * This is a primitive, so it is false until setOpen runs, and its accessor pair drops the "Is"
	 * prefix.
	 */
	private boolean IsOpen;

	public String getDepartureDate() {
		return DepartureDate;
	}

	public String getDepartureTime() {
		return DepartureTime;
	}

	public List<TrainPalJourneysModel> getRealJourneyModeModels() {
		return RealJourneyModeModels;
	}

	public boolean isOpen() {
		return IsOpen;
	}

	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}

	public void setDepartureTime(String departureTime) {
		DepartureTime = departureTime;
	}

	public void setOpen(boolean isOpen) {
		IsOpen = isOpen;
	}

	public void setRealJourneyModeModels(List<TrainPalJourneysModel> realJourneyModeModels) {
		RealJourneyModeModels = realJourneyModeModels;
	}

}
