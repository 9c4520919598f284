/*
 * Single ticket within an order segment: seat, coach, position, passenger and status details, plus
 * a list of refund-policy strings. It sits in TrainPalOrderSegmentModel's Tickets list and extends
 * TrainPalBaseModel. Every accessor stores or returns its field directly, with no validation.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalOrderTicketModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * AccommodationId and PassengerID are boxed Long, so either can be null when absent, and
	 * unboxing a null value throws NullPointerException.
	 */
	private Long AccommodationId;
	
	private String CoachNumber;
	
	private Long PassengerID;
	
	private String PassengerType;
	
	private String PositionCode;
	
	/**
	 * The getter returns this list itself and the setter keeps the caller's reference, so both
	 * sides share one list; it stays null until set.
	 */
	private List<String> RefundPolicy;
	
	private String SeatNumber;
	
	private String SeatType;
	
	private String TicketStatus;
	
	public Long getAccommodationId() {
		return AccommodationId;
	}
	
	public String getCoachNumber() {
		return CoachNumber;
	}
	
	public Long getPassengerID() {
		return PassengerID;
	}
	
	public String getPassengerType() {
		return PassengerType;
	}
	
	public String getPositionCode() {
		return PositionCode;
	}
	
	public List<String> getRefundPolicy() {
		return RefundPolicy;
	}
	
	public String getSeatNumber() {
		return SeatNumber;
	}
	
	public String getSeatType() {
		return SeatType;
	}
	
	public String getTicketStatus() {
		return TicketStatus;
	}
	
	public void setAccommodationId(Long accommodationId) {
		AccommodationId = accommodationId;
	}
	
	public void setCoachNumber(String coachNumber) {
		CoachNumber = coachNumber;
	}
	
	public void setPassengerID(Long passengerID) {
		PassengerID = passengerID;
	}
	
	public void setPassengerType(String passengerType) {
		PassengerType = passengerType;
	}
	
	public void setPositionCode(String positionCode) {
		PositionCode = positionCode;
	}
	
	public void setRefundPolicy(List<String> refundPolicy) {
		RefundPolicy = refundPolicy;
	}
	
	public void setSeatNumber(String seatNumber) {
		SeatNumber = seatNumber;
	}
	
	public void setSeatType(String seatType) {
		SeatType = seatType;
	}
	
	public void setTicketStatus(String ticketStatus) {
		TicketStatus = ticketStatus;
	}
}
