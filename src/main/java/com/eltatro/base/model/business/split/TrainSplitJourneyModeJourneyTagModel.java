/*
 * One journey tag entry, holding a temp ID, a tag, and the outward and inward journey IDs. Entries
 * are used as list items in TrainSplitJourneyModeJourneyModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitJourneyModeJourneyTagModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Primitive long, so it defaults to 0 and can never be null, unlike the boxed TempID in the
	 * journey info request.
	 */
	private long TempID;

	private String JourneyTag;

	private String InwardJourneyID;

	private String OutwardJourneyID;

	public String getInwardJourneyID() {
		return InwardJourneyID;
	}

	public String getJourneyTag() {
		return JourneyTag;
	}

	public String getOutwardJourneyID() {
		return OutwardJourneyID;
	}

	public long getTempID() {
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

	public void setTempID(long tempID) {
		TempID = tempID;
	}

}
