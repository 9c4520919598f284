/*
 * A request payload naming an outward and an inward journey ID, a journey tag and a list ID, all
 * as strings.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitStopOverRequestDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These three fields match TrainSplitRealJourneyModeJourneyTagModel by name and type; ListID
	 * has no counterpart there.
	 */
	private String OutwardJourneyID;
	private String InwardJourneyID;
	private String JourneyTag;

	/**
	 * Null until setListID runs.
	 */
	private String ListID;

	public String getInwardJourneyID() {
		return InwardJourneyID;
	}

	public String getJourneyTag() {
		return JourneyTag;
	}

	public String getListID() {
		return ListID;
	}

	public String getOutwardJourneyID() {
		return OutwardJourneyID;
	}

	public void setInwardJourneyID(String inwardJourneyID) {
		InwardJourneyID = inwardJourneyID;
	}

	public void setJourneyTag(String journeyTag) {
		JourneyTag = journeyTag;
	}

	/**
	 * Stores the value as given, without rejecting empty or null strings.
	 */
	public void setListID(String listID) {
		ListID = listID;
	}

	public void setOutwardJourneyID(String outwardJourneyID) {
		OutwardJourneyID = outwardJourneyID;
	}

}
