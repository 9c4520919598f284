/*
 * Holds one ticket's passenger type, seat type, position code, coach and seat numbers, passenger
 * ID, status, accommodation ID and refund policy lines. As in the other order models, each
 * accessor asks ASMUtils.getInterface for a handler using this class's string and the accessor's
 * index. When one is found, its accessFunc gets the index, the arguments and this instance, and
 * the result is returned. Otherwise the accessor works on its field directly.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Ticket within an order segment.
 */
public class TrainPalOrderTicketModel extends TrainPalBaseModel {
    private String PassengerType;
    private String SeatType;
    private String PositionCode;
    private String CoachNumber;
    private String SeatNumber;
    /**
     * Boxed, so an unset passenger ID reads as null.
     */
    private Long PassengerID;
    private String TicketStatus;
    private Long AccommodationId;
    /**
     * Kept as the reference passed to the setter; the list is not copied.
     */
    private List<String> RefundPolicy;

    /**
     * Indices follow method order, not field order. RefundPolicy takes 1 and 2, AccommodationId 3
     * and 4, and so on up to PassengerID at 17 and 18, so a new pair would use 19 and 20. The cast
     * to List<String> is unchecked, so the element types of a handler's result are not verified
     * here.
     */
    public List<String> getRefundPolicy() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 1) != null)
            return (List<String>) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 1).accessFunc(1, new Object[0], this);
        return RefundPolicy;
    }

    /**
     * If a handler takes the call, the method returns first and RefundPolicy keeps its previous
     * list.
     */
    public void setRefundPolicy(List<String> refundPolicy) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 2) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 2).accessFunc(2, new Object[]{refundPolicy}, this);
            return;
        }
        RefundPolicy = refundPolicy;
    }

    /**
     * Casting the handler's result to Long lets a null result pass through to the caller, unlike
     * an unboxed primitive.
     */
    public Long getAccommodationId() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 3) != null)
            return (Long) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 3).accessFunc(3, new Object[0], this);
        return AccommodationId;
    }

    public void setAccommodationId(Long accommodationId) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 4) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 4).accessFunc(4, new Object[]{accommodationId}, this);
            return;
        }
        AccommodationId = accommodationId;
    }

    /**
     * Index 5 reads and index 6 writes the status.
     */
    public String getTicketStatus() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 5) != null)
            return (String) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 5).accessFunc(5, new Object[0], this);
        return TicketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 6) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 6).accessFunc(6, new Object[]{ticketStatus}, this);
            return;
        }
        TicketStatus = ticketStatus;
    }

    /**
     * Indices 7 and 8 cover the passenger type.
     */
    public String getPassengerType() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 7) != null)
            return (String) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 7).accessFunc(7, new Object[0], this);
        return PassengerType;
    }

    public void setPassengerType(String passengerType) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 8) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 8).accessFunc(8, new Object[]{passengerType}, this);
            return;
        }
        PassengerType = passengerType;
    }

    /**
     * Indices 9 and 10 cover the seat type.
     */
    public String getSeatType() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 9) != null)
            return (String) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 9).accessFunc(9, new Object[0], this);
        return SeatType;
    }

    public void setSeatType(String seatType) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 10) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 10).accessFunc(10, new Object[]{seatType}, this);
            return;
        }
        SeatType = seatType;
    }

    /**
     * Indices 11 and 12 cover the position code.
     */
    public String getPositionCode() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 11) != null)
            return (String) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 11).accessFunc(11, new Object[0], this);
        return PositionCode;
    }

    public void setPositionCode(String positionCode) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 12) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 12).accessFunc(12, new Object[]{positionCode}, this);
            return;
        }
        PositionCode = positionCode;
    }

    /**
     * Coach and seat numbers are kept as strings, so any value the caller passes is stored
     * unchanged, with no numeric parsing.
     */
    public String getCoachNumber() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 13) != null)
            return (String) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 13).accessFunc(13, new Object[0], this);
        return CoachNumber;
    }

    public void setCoachNumber(String coachNumber) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 14) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 14).accessFunc(14, new Object[]{coachNumber}, this);
            return;
        }
        CoachNumber = coachNumber;
    }

    /**
     * Indices 15 and 16 cover the seat number.
     */
    public String getSeatNumber() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 15) != null)
            return (String) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 15).accessFunc(15, new Object[0], this);
        return SeatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 16) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 16).accessFunc(16, new Object[]{seatNumber}, this);
            return;
        }
        SeatNumber = seatNumber;
    }

    /**
     * The last index pair in this class, 17 for reading and 18 for writing the passenger ID.
     */
    public Long getPassengerID() {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 17) != null)
            return (Long) ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 17).accessFunc(17, new Object[0], this);
        return PassengerID;
    }

    /**
     * On the forwarded path PassengerID is not assigned here, so a later direct read sees the old
     * value.
     */
    public void setPassengerID(Long passengerID) {
        if (ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 18) != null) {
            ASMUtils.getInterface("409a293226567d8f7e99034f9e88c94e", 18).accessFunc(18, new Object[]{passengerID}, this);
            return;
        }
        PassengerID = passengerID;
    }
}
