/*
 * Carries one ticket choice: a name, a price, a list of ticketing options, two ticket models and
 * two journey models. Each of the seven fields has a getter and a setter, numbered 1 to 14 in
 * declaration order, and each accessor first asks ASMUtils for a handler under the class key and
 * its own index. When a handler exists, a getter returns the handler's result cast to the field
 * type, and a setter passes its argument in a one-element array and returns without touching the
 * field. Otherwise the method reads or writes the field directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;

import java.util.List;

public class MyTicketInfoModel {
    private String Name;
    /**
     * The price is a boxed Double, so it can be null, unlike a primitive; code that unboxes it
     * must check for null first.
     */
    private Double Price;
    private List<String> TicketingOptionList;
    /**
     * OutTicket and InTicket, like Outward and Inward, are set independently. Nothing here checks
     * that a ticket matches its journey or that both sides are present.
     */
    private TrainPalTicketsModel OutTicket;
    private TrainPalTicketsModel InTicket;
    private TrainPalJourneysModel Outward;
    private TrainPalJourneysModel Inward;

    public String getName() {
        // Getters take odd indices and setters take even ones. For example, getName uses 1 and
        // setName uses 2, up to getInward at 13 and setInward at 14. The handler's result is cast
        // to String, so any other returned type throws ClassCastException here.
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 1) != null) {
            return (String) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 1).accessFunc(1, new Object[0], this);
        }
        return Name;
    }

    public void setName(String name) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 2) != null) {
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 2).accessFunc(2, new Object[]{name}, this);
            return;
        }
        Name = name;
    }

    public Double getPrice() {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 3) != null) {
            return (Double) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 3).accessFunc(3, new Object[0], this);
        }
        // Returns the stored price as set, or null if no price was set.
        return Price;
    }

    public void setPrice(Double price) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 4) != null) {
            // The price arrives boxed, so a null price passes through unchanged to the handler or
            // to the field.
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 4).accessFunc(4, new Object[]{price}, this);
            return;
        }
        Price = price;
    }

    public List<String> getTicketingOptionList() {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 5) != null) {
            // The unchecked cast trusts the handler to return a List of String. A wrong element
            // type fails only later, when an element is read as a String.
            return (List<String>) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 5).accessFunc(5, new Object[0], this);
        }
        return TicketingOptionList;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 6) != null) {
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 6).accessFunc(6, new Object[]{ticketingOptionList}, this);
            return;
        }
        // The list is kept by reference, so later edits by the caller show up through
        // getTicketingOptionList.
        TicketingOptionList = ticketingOptionList;
    }

    public TrainPalTicketsModel getOutTicket() {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 7).accessFunc(7, new Object[0], this);
        }
        return OutTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 8) != null) {
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 8).accessFunc(8, new Object[]{outTicket}, this);
            return;
        }
        // Any TrainPalTicketsModel is accepted here, including null; no link to the outward
        // journey is checked.
        OutTicket = outTicket;
    }

    public TrainPalTicketsModel getInTicket() {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 9) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 9).accessFunc(9, new Object[0], this);
        }
        return InTicket;
    }

    public void setInTicket(TrainPalTicketsModel inTicket) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 10) != null) {
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 10).accessFunc(10, new Object[]{inTicket}, this);
            return;
        }
        InTicket = inTicket;
    }

    public TrainPalJourneysModel getOutward() {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 11) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 11).accessFunc(11, new Object[0], this);
        }
        return Outward;
    }

    public void setOutward(TrainPalJourneysModel outward) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 12) != null) {
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 12).accessFunc(12, new Object[]{outward}, this);
            return;
        }
        Outward = outward;
    }

    public TrainPalJourneysModel getInward() {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 13) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 13).accessFunc(13, new Object[0], this);
        }
        return Inward;
    }

    public void setInward(TrainPalJourneysModel inward) {
        if (ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 14) != null) {
            ASMUtils.getInterface("48f5b3686bd7571253b492042bc451a9", 14).accessFunc(14, new Object[]{inward}, this);
            return;
        }
        Inward = inward;
    }
}
