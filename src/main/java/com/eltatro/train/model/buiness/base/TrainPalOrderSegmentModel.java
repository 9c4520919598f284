/*
 * Extends TrainPalSegmentModel with a segment status, a ticket code and the list of
 * TrainPalOrderTicketModel entries for the segment. Its accessors route calls the same way as the
 * other order models. If ASMUtils.getInterface returns an object for this class's string and the
 * accessor's index, that object's accessFunc handles the call; otherwise the accessor uses the
 * field.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

/**
 * Segment of an order, with its tickets.
 */
public class TrainPalOrderSegmentModel extends TrainPalSegmentModel{
    /**
     * Holds whatever list reference setTickets was given, so later changes the caller makes to
     * that list show through getTickets.
     */
    private List<TrainPalOrderTicketModel> Tickets;
    private String SegmentStatus;
    private String TicketCode;

    /**
     * Indices run 1 to 6 in method order, odd for getters and even for setters; a new pair would
     * take 7 and 8.
     */
    public String getSegmentStatus() {
        if (ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 1) != null)
            return (String) ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 1).accessFunc(1, new Object[0], this);
        return SegmentStatus;
    }

    public void setSegmentStatus(String segmentStatus) {
        // On the forwarded path the method returns early, and SegmentStatus is left as it was.
        if (ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 2) != null) {
            ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 2).accessFunc(2, new Object[]{segmentStatus}, this);
            return;
        }
        SegmentStatus = segmentStatus;
    }

    public String getTicketCode() {
        if (ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 3) != null)
            return (String) ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 3).accessFunc(3, new Object[0], this);
        return TicketCode;
    }

    public void setTicketCode(String ticketCode) {
        if (ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 4) != null) {
            ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 4).accessFunc(4, new Object[]{ticketCode}, this);
            return;
        }
        TicketCode = ticketCode;
    }

    /**
     * The handler's result is cast to a raw List, so its elements are not checked here; a wrong
     * element type only fails when a caller reads an entry as TrainPalOrderTicketModel.
     */
    public List<TrainPalOrderTicketModel> getTickets() {
        if (ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 5) != null)
            return (List) ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 5).accessFunc(5, new Object[0], this);
        return Tickets;
    }

    public void setTickets(List<TrainPalOrderTicketModel> tickets) {
        if (ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 6) != null) {
            ASMUtils.getInterface("13371b2ea0e197675fa53209b63df12b", 6).accessFunc(6, new Object[]{tickets}, this);
            return;
        }
        Tickets = tickets;
    }
}
