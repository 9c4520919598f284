/*
 * Describes one e-ticket entry: an int journey type plus passenger type, passenger ID and ticket
 * URL strings. Each getter and setter routes through ASMUtils under this class's key, using slots
 * 1 to 8 in field order with getters odd and setters even. They fall back to the plain field only
 * when no handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderJourneyETicketModel extends TrainPalBaseModel {

    /**
     * JourneyType is a primitive, so it reads as 0 until set, while the three strings stay null.
     * No accessor validates values or formats.
     */
    private int JourneyType;
    private String PassengerType;
    private String PassengerID;
    private String TicketUrl;

    public int getJourneyType() {
        // The handler's Object result is cast to Integer and unboxed, so a null return would throw
        // NullPointerException rather than yield 0.
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 1) != null) {
            return (Integer) ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.JourneyType;
        }
    }

    public void setJourneyType(int journeyType) {
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 2) != null) {
            // new Integer boxes the int so it fits the Object array that accessFunc takes.
            ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 2).accessFunc(2, new Object[]{new Integer(journeyType)}, this);
        } else {
            JourneyType = journeyType;
        }
    }

    public String getPassengerType() {
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 3) != null) {
            return (String) ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 3).accessFunc(3, new Object[0], this);
        } else {
            return this.PassengerType;
        }
    }

    public void setPassengerType(String passengerType) {
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 4) != null) {
            ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 4).accessFunc(4, new Object[]{passengerType}, this);
        } else {
            PassengerType = passengerType;
        }
    }

    public String getPassengerID() {
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 5) != null) {
            return (String) ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 5).accessFunc(5, new Object[0], this);
        } else {
            return this.PassengerID;
        }
    }

    public void setPassengerID(String passengerID) {
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 6) != null) {
            ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 6).accessFunc(6, new Object[]{passengerID}, this);
        } else {
            PassengerID = passengerID;
        }
    }

    public String getTicketUrl() {
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 7) != null) {
            return (String) ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 7).accessFunc(7, new Object[0], this);
        } else {
            return this.TicketUrl;
        }
    }

    public void setTicketUrl(String ticketUrl) {
        // The URL string is stored or forwarded as given; nothing here checks its form.
        if (ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 8) != null) {
            ASMUtils.getInterface("39609029a6bb94ab813f048194f0cc6f", 8).accessFunc(8, new Object[]{ticketUrl}, this);
        } else {
            TicketUrl = ticketUrl;
        }
    }

}
