/*
 * Holds one journey's display data for payment: an id, origin and destination, departure and
 * arrival dates and times as strings, a duration string, a string list, an expand flag and a
 * ticket model. Each of the 22 accessors checks ASMUtils.getInterface under this class's key, with
 * getters on odd indices and setters on the following even ones. When a handler is found, the call
 * goes to accessFunc with the index, the arguments and this, and the field is bypassed.
 * getGarvoRiaList is the only method that does more than read or write its field, passing the
 * stored list through CommonUtils.getNotNullList.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

public class TPPaymentJourneyModel extends TrainPalBaseModel {

	/**
	 * All fields keep Java defaults until set: the strings, the list and ticketModel are null, and
	 * IsOpen is false, so a new journey starts folded.
	 */
	private String ID;
	private String Origin;
	private String Destination;
	private String DepartureDate;
	private String DepartureTime;
	private String ArrivalDate;
	private String ArrivalTime;
	/**
	 * This is a stored string supplied by the caller, not computed from the departure and arrival
	 * fields.
	 */
	private String Duration;//行程时长
	/**
	 * The setter stores the caller's list reference as is, so later changes to that list show
	 * through this model.
	 */
	private List<String> GarvoRiaList;
	/**
	 * true:展开
	 * false:折叠
	 */
	private boolean IsOpen;

	/**
	 * This is the only nested model in the journey. The getter returns the stored reference, so
	 * edits made through it change this journey's ticket.
	 */
	private TPPayTicketModel ticketModel;


	public String getID() {
		// String getters return the handler's result after a plain cast, so a null from the
		// handler passes through as null.
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 1) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 1).accessFunc(1, new Object[0], this);
		return ID;
	}
	public void setID(String id) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 2) != null) {
			// The id is passed unchanged in a one-element array, and the ID field is left as it
			// was.
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 2).accessFunc(2, new Object[]{id}, this);
			return;
		}

		ID = id;
	}
	public String getOrigin() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 3) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 3).accessFunc(3, new Object[0], this);
		return Origin;
	}
	public void setOrigin(String origin) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 4) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 4).accessFunc(4, new Object[]{origin}, this);
			return;
		}

		Origin = origin;
	}
	public String getDestination() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 5) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 5).accessFunc(5, new Object[0], this);
		return Destination;
	}
	public void setDestination(String destination) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 6) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 6).accessFunc(6, new Object[]{destination}, this);
			return;
		}

		Destination = destination;
	}
	public String getDepartureDate() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 7) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 7).accessFunc(7, new Object[0], this);
		return DepartureDate;
	}
	public void setDepartureDate(String departureDate) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 8) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 8).accessFunc(8, new Object[]{departureDate}, this);
			return;
		}

		DepartureDate = departureDate;
	}
	public String getDepartureTime() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 9) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 9).accessFunc(9, new Object[0], this);
		return DepartureTime;
	}
	public void setDepartureTime(String departureTime) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 10) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 10).accessFunc(10, new Object[]{departureTime}, this);
			return;
		}

		DepartureTime = departureTime;
	}
	public String getArrivalDate() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 11) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 11).accessFunc(11, new Object[0], this);
		return ArrivalDate;
	}
	public void setArrivalDate(String arrivalDate) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 12) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 12).accessFunc(12, new Object[]{arrivalDate}, this);
			return;
		}

		ArrivalDate = arrivalDate;
	}
	public String getArrivalTime() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 13) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 13).accessFunc(13, new Object[0], this);
		return ArrivalTime;
	}
	public void setArrivalTime(String arrivalTime) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 14) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 14).accessFunc(14, new Object[]{arrivalTime}, this);
			return;
		}

		ArrivalTime = arrivalTime;
	}
	public String getDuration() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 15) != null)
			return (String) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 15).accessFunc(15, new Object[0], this);
		return Duration;
	}
	public void setDuration(String duration) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 16) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 16).accessFunc(16, new Object[]{duration}, this);
			return;
		}

		Duration = duration;
	}
	public List<String> getGarvoRiaList() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 17) != null)
			return (List<String>) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 17).accessFunc(17, new Object[0], this);
		// Unlike every other getter here, this one does not return its field directly but passes
		// it through CommonUtils.getNotNullList. A handler at index 17 skips that call and returns
		// its own result.
		return CommonUtils.getNotNullList(GarvoRiaList);
	}
	public void setGarvoRiaList(List<String> garvoRiaList) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 18) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 18).accessFunc(18, new Object[]{garvoRiaList}, this);
			return;
		}

		// A null list is stored as given. Only the getter's getNotNullList call sits between the
		// stored value and callers.
		GarvoRiaList = garvoRiaList;
	}


	/**
	 * The accessors are named isOpen and setOpen, although the field is IsOpen. The getter unboxes
	 * a Boolean from the handler.
	 */
	public boolean isOpen() {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 19) != null)
			return (Boolean) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 19).accessFunc(19, new Object[0], this);
		return IsOpen;
	}
	public void setOpen(boolean isOpen) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 20) != null) {
			// As with the other boolean setters, the flag is sent as a Byte of 1 or 0.
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 20).accessFunc(20, new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		IsOpen = isOpen;
	}
	public TPPayTicketModel getTicketModel() {
		// The handler result is cast to TPPayTicketModel, so the handler must return that type or
		// null, or the cast throws ClassCastException.
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 21) != null)
			return (TPPayTicketModel) ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 21).accessFunc(21, new Object[0], this);
		return ticketModel;
	}
	public void setTicketModel(TPPayTicketModel ticketModel) {
		if (ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 22) != null) {
			ASMUtils.getInterface("250db55f0583d2de0181ed575f666fc8", 22).accessFunc(22, new Object[]{ticketModel}, this);
			return;
		}

		// This stores the reference without copying, so the same ticket object may be shared with
		// the caller.
		this.ticketModel = ticketModel;
	}
}
