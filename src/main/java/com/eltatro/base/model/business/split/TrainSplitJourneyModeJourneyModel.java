/*
 * Describes one journey option in split mode. It holds a list of journey tag entries, the
 * departure date and time as strings, a price detail and an open flag.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPTicketPriceDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainSplitJourneyModeJourneyModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Each entry has the same four fields as TrainSplitJourneyInfoRequestDataModel, so one entry
	 * can fill that request field by field.
	 */
	private List<TrainSplitJourneyModeJourneyTagModel> JourneyIDs;

	private String DepartureDate;

	private String DepartureTime;

	private TPTicketPriceDetailModel PriceDetail;

	/**
	 * The accessors are isOpen and setOpen, dropping the Is prefix of the field name, so
	 * bean-based tools see a property named open.
	 */
	private boolean IsOpen;

	public String getDepartureDate() {
		return DepartureDate;
	}

	public String getDepartureTime() {
		return DepartureTime;
	}

	public List<TrainSplitJourneyModeJourneyTagModel> getJourneyIDs() {
		return JourneyIDs;
	}

	public TPTicketPriceDetailModel getPriceDetail() {
		return PriceDetail;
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

	public void setJourneyIDs(List<TrainSplitJourneyModeJourneyTagModel> journeyIDs) {
		JourneyIDs = journeyIDs;
	}

	public void setOpen(boolean isOpen) {
		IsOpen = isOpen;
	}

	public void setPriceDetail(TPTicketPriceDetailModel priceDetail) {
		PriceDetail = priceDetail;
	}

}
