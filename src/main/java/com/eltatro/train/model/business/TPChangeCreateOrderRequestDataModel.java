/*
 * Carries the fields of a change create-order request: business type, order type, order ID,
 * ticketing option, list ID and a TrainPalTicketInfoModel. TPChangeCreateOrderRequestModel sends
 * one as its Data. The first three fields repeat TPChangeApplyRequestDataModel with the same index
 * layout, and indexes 7 to 12 cover the rest. Every accessor gives the call to the ASMUtils
 * handler registered under this class's key and its index when one exists, and reads or writes the
 * field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeCreateOrderRequestDataModel extends TrainPalBaseModel {

	private String BusinessType;
	private int OrderType;
	private long OrderID;
	private String TicketingOption;
	private String ListID;
	private TrainPalTicketInfoModel TicketInfo;

	public String getBusinessType() {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 1) != null) {
			return (String) ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 1).accessFunc(1, new Object[]{},
					this);
		}
		return BusinessType;
	}

	public void setBusinessType(String businessType) {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 2) != null) {
			ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 2)
					.accessFunc(2, new Object[]{businessType}, this);
			return;
		}
		BusinessType = businessType;
	}

	public int getOrderType() {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 3) != null) {
			// The value is cast to Integer and then unboxed, so the handler must return a non-null
			// Integer.
			return (Integer) ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 3).accessFunc(3, new Object[]{},
					this);
		}
		return OrderType;
	}

	public void setOrderType(int orderType) {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 4) != null) {
			ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 4)
					.accessFunc(4, new Object[]{new Integer(orderType)}, this);
			return;
		}
		OrderType = orderType;
	}

	public long getOrderID() {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 5) != null) {
			// As with getOrderType, the handler must return a non-null Long or the unboxing fails.
			return (Long) ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 5).accessFunc(5, new Object[]{},
					this);
		}
		return OrderID;
	}

	public void setOrderID(long orderID) {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 6) != null) {
			// The ID is boxed as a Long. With a handler present, the OrderID field keeps its old
			// value.
			ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 6)
					.accessFunc(6, new Object[]{new Long(orderID)}, this);
			return;
		}
		OrderID = orderID;
	}

	public String getTicketingOption() {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 7) != null) {
			return (String) ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 7).accessFunc(7, new Object[]{},
					this);
		}
		return TicketingOption;
	}

	/**
	 * The string is stored as given, null and empty included; no format is checked.
	 */
	public void setTicketingOption(String ticketingOption) {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 8) != null) {
			ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 8)
					.accessFunc(8, new Object[]{ticketingOption}, this);
			return;
		}
		TicketingOption = ticketingOption;
	}

	public String getListID() {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 9) != null) {
			return (String) ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 9).accessFunc(9, new Object[]{},
					this);
		}
		return ListID;
	}

	public void setListID(String listID) {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 10) != null) {
			ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 10)
					.accessFunc(10, new Object[]{listID}, this);
			return;
		}
		ListID = listID;
	}

	/**
	 * Returns the held TrainPalTicketInfoModel reference rather than a copy, or whatever the
	 * handler under index 11 returns.
	 */
	public TrainPalTicketInfoModel getTicketInfo() {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 11) != null) {
			return (TrainPalTicketInfoModel) ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 11)
					.accessFunc(11, new Object[]{}, this);
		}
		return TicketInfo;
	}

	public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
		if (ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 12) != null) {
			ASMUtils.getInterface("37791574e6abeb436035a7586ade8508", 12)
					.accessFunc(12, new Object[]{ticketInfo}, this);
			return;
		}
		// Keeps the caller's object, so later changes to it are seen by this request.
		TicketInfo = ticketInfo;
	}
}
