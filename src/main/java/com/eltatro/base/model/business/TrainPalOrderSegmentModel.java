/*
 * One order segment: extends TrainPalSegmentModel with a status, a ticket code and the segment's
 * list of TrainPalOrderTicketModel entries. TrainPalOrderStopInfoResponseDataModel groups these
 * segments into inward and outward lists.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalOrderSegmentModel extends TrainPalSegmentModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String SegmentStatus;
	private String TicketCode;
	private List<TrainPalOrderTicketModel> Tickets; 
	
	public String getSegmentStatus() {
		return SegmentStatus;
	}
	
	public String getTicketCode() {
		return TicketCode;
	}
	
	public List<TrainPalOrderTicketModel> getTickets() {
		return Tickets;
	}

	public void setSegmentStatus(String segmentStatus) {
		SegmentStatus = segmentStatus;
	}
	
	public void setTicketCode(String ticketCode) {
		TicketCode = ticketCode;
	}
	
	/**
	 * Keeps the caller's list reference as given, without copying it.
	 */
	public void setTickets(List<TrainPalOrderTicketModel> tickets) {
		Tickets = tickets;
	}
}
