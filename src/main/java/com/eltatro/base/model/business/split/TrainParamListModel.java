/*
 * Holds the fare ID and the journey ID for both the outward and inward legs of a trip, as four
 * independent strings with plain getters and setters.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.io.Serializable;

/**
 * Declares Serializable on top of extending TrainPalBaseModel, so its four String fields can go
 * through Java serialization. Whether the base class state is serializable is decided in that
 * class.
 */
public class TrainParamListModel extends TrainPalBaseModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String InwardFareID;
	private String InwardJourneyID;
	private String OutwardFareID;
	private String OutwardJourneyID;
	
	
	public String getInwardFareID() {
		return InwardFareID;
	}
	
	public String getInwardJourneyID() {
		return InwardJourneyID;
	}
	
	public String getOutwardFareID() {
		return OutwardFareID;
	}
	
	public String getOutwardJourneyID() {
		return OutwardJourneyID;
	}
	
	public void setInwardFareID(String inwardFareID) {
		InwardFareID = inwardFareID;
	}
	
	public void setInwardJourneyID(String inwardJourneyID) {
		InwardJourneyID = inwardJourneyID;
	}
	
	public void setOutwardFareID(String outwardFareID) {
		OutwardFareID = outwardFareID;
	}
	
	public void setOutwardJourneyID(String outwardJourneyID) {
		OutwardJourneyID = outwardJourneyID;
	}
}
