/*
 * Request payload for starting a split-ticket application. It carries a contact email, a ticketing
 * option string, the journey list ID and a TrainPalTicketInfoModel describing the tickets.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;

public class TrainSplitApplyRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String Email;
	/**
	 * Free-form string: this class checks no allowed values.
	 */
	private String TicketingOption;
	private String ListID;
	private TrainPalTicketInfoModel TicketInfo;

	public String getEmail() {
		return Email;
	}

	public String getListID() {
		return ListID;
	}

	public TrainPalTicketInfoModel getTicketInfo() {
		return TicketInfo;
	}

	public String getTicketingOption() {
		return TicketingOption;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
		TicketInfo = ticketInfo;
	}

	public void setTicketingOption(String ticketingOption) {
		TicketingOption = ticketingOption;
	}

}
