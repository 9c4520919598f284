/*
 * Request payload for fetching split journey info. It names a temp ID, a journey tag, and the
 * outward and inward journey IDs.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitJourneyInfoRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Boxed Long here, while TrainSplitJourneyModeJourneyTagModel keeps the same-named field as a
	 * primitive long. Copying a null from here into that setter would throw on unboxing.
	 */
	private Long TempID;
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

	public Long getTempID() {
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

	public void setTempID(Long tempID) {
		TempID = tempID;
	}

}
