/*
 * A bean of four string fields: outward and inward journey IDs, a journey tag and a temporary ID,
 * with no logic beyond get and set.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitRealJourneyModeJourneyTagModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These first three fields match the first three fields of TrainSplitStopOverRequestDataModel
	 * by name and type.
	 */
	private String OutwardJourneyID;
	private String InwardJourneyID;
	private String JourneyTag;
	/**
	 * Null until setTempID runs, and the getter returns it unchanged.
	 */
	private String TempID;

	public String getInwardJourneyID() {
		return InwardJourneyID;
	}

	public String getJourneyTag() {
		return JourneyTag;
	}

	public String getOutwardJourneyID() {
		return OutwardJourneyID;
	}

	public String getTempID() {
		return TempID;
	}

	public void setInwardJourneyID(String inwardJourneyID) {
		InwardJourneyID = inwardJourneyID;
	}

	public void setJourneyTag(String journeyTag) {
		JourneyTag = journeyTag;
	}

	public void setOutwardJourneyID(String outwardJourneyID) {
		OutwardJourneyID = outwardJourneyID;
	}

	public void setTempID(String tempID) {
		TempID = tempID;
	}

}
