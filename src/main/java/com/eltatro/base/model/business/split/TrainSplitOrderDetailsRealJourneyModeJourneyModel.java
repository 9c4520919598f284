/*
 * Holds one direction of a journey: a departure date and time kept as strings, a list of
 * TrainPalOrderJourneyModel entries and an open flag, each read or written through plain
 * accessors.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;

import java.util.List;

public class TrainSplitOrderDetailsRealJourneyModeJourneyModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String DepartureDate;
	private String DepartureTime;
	/**
	 * The getter and setter pass this list by reference, so a caller that edits the returned list
	 * changes the list this model holds.
	 */
	private List<TrainPalOrderJourneyModel> RealJourneyModeModels;
	/**
	 * This is a primitive, so it reads false until setOpen is called.
	 */
	private boolean IsOpen;

	public String getDepartureDate() {
		return DepartureDate;
	}

	public String getDepartureTime() {
		return DepartureTime;
	}

	public List<TrainPalOrderJourneyModel> getRealJourneyModeModels() {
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

	public void setRealJourneyModeModels(List<TrainPalOrderJourneyModel> realJourneyModeModels) {
		RealJourneyModeModels = realJourneyModeModels;
	}

}
