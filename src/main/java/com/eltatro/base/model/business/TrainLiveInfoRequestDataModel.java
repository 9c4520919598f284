/*
 * Request payload for the live info query: a JourneyType, departure and arrival CRS strings,
 * outward and inward journey IDs and a ListID, all plain strings with accessors, carried as the
 * Data of TrainLiveInfoRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainLiveInfoRequestDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String JourneyType;
	private String DepartureCRS;
	private String ArrivalCRS;
	/**
	 * Outward and inward IDs are separate fields, so a request can set one and leave the other
	 * null.
	 */
	private String OutwardJourneyID;
	private String InwardJourneyID;
	/**
	 * TrainLiveInfoResponseDataModel also has a ListID string field.
	 */
	private String ListID;

	public String getArrivalCRS()
	{
		return ArrivalCRS;
	}

	public String getDepartureCRS()
	{
		return DepartureCRS;
	}

	public String getInwardJourneyID()
	{
		return InwardJourneyID;
	}

	public String getJourneyType()
	{
		return JourneyType;
	}

	public String getListID()
	{
		return ListID;
	}

	public String getOutwardJourneyID()
	{
		return OutwardJourneyID;
	}

	public void setArrivalCRS(String arrivalCRS)
	{
		ArrivalCRS = arrivalCRS;
	}

	public void setDepartureCRS(String departureCRS)
	{
		DepartureCRS = departureCRS;
	}

	public void setInwardJourneyID(String inwardJourneyID)
	{
		InwardJourneyID = inwardJourneyID;
	}

	public void setJourneyType(String journeyType)
	{
		JourneyType = journeyType;
	}

	public void setListID(String listID)
	{
		ListID = listID;
	}

	public void setOutwardJourneyID(String outwardJourneyID)
	{
		OutwardJourneyID = outwardJourneyID;
	}
}
