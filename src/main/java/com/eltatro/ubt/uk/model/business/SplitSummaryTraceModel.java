/*
 * Carries a trace record made of station names and codes, two depart-by strings, a ticket-method
 * string, a list of seat preferences and four double amounts, on top of BaseTraceModel. Every
 * getter and setter first asks ASMUtils.getInterface for a handler under this class's key and its
 * own index. When a handler comes back, the call goes to its accessFunc and the field is neither
 * read nor written. Only when none is registered does the method fall back to plain field access,
 * so the fields hold state only on that path.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class SplitSummaryTraceModel extends BaseTraceModel {

    /**
     * The field names are capitalised while the accessors use the usual getX/setX form, so access
     * by field name and access through the accessors see different spellings.
     */
    private String OriginStation;
    private String OriginStationCode;
    private String DestinationStation;
    private String DestinationStationCode;
    private String OutwardDepartBy;
    private String InwardDepartBy;
    private String HowToGetTicket;
    /**
     * On the fallback path this holds the very list reference passed to setSeatPreference, so
     * later changes the caller makes to that list show through getSeatPreference; it stays null
     * until set.
     */
    private List<String> SeatPreference;
    /**
     * The four double fields default to 0.0 until their setter runs on the fallback path, so an
     * unset amount reads as zero rather than as missing.
     */
    private double Price;
    private double Save;
    private String TransitType;
    private double PromoteDiscountApplied;
    private double TipAmount;

    public String getOriginStation() {
        // Index 1 goes both to getInterface and to accessFunc so the handler can tell which
        // accessor called it. Getters take odd indices and setters even ones, in declaration order
        // from 1 to 26. getInterface is called a second time to make the call, so the handler used
        // is whatever that second lookup returns. The empty array means no arguments, and this
        // gives the handler the instance to act on.
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 1) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 1).accessFunc(1, new Object[0], this);
        }
        return OriginStation;
    }

    public void setOriginStation(String originStation) {
        // A registered handler receives the new value in a one-element array and the method
        // returns at once, so the field is not assigned here on that path.
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 2) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 2).accessFunc(2, new Object[]{originStation}, this);
            return;
        }
        OriginStation = originStation;
    }

    public String getOriginStationCode() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 3) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 3).accessFunc(3, new Object[0], this);
        }
        return OriginStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 4) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 4).accessFunc(4, new Object[]{originStationCode}, this);
            return;
        }
        OriginStationCode = originStationCode;
    }

    public String getDestinationStation() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 5) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 5).accessFunc(5, new Object[0], this);
        }
        return DestinationStation;
    }

    public void setDestinationStation(String destinationStation) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 6) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 6).accessFunc(6, new Object[]{destinationStation}, this);
            return;
        }
        DestinationStation = destinationStation;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 7) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 7).accessFunc(7, new Object[0], this);
        }
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 8) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 8).accessFunc(8, new Object[]{destinationStationCode}, this);
            return;
        }
        DestinationStationCode = destinationStationCode;
    }

    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 9) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 9).accessFunc(9, new Object[0], this);
        }
        return OutwardDepartBy;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 10) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 10).accessFunc(10, new Object[]{outwardDepartBy}, this);
            return;
        }
        OutwardDepartBy = outwardDepartBy;
    }

    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 11) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 11).accessFunc(11, new Object[0], this);
        }
        return InwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 12) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 12).accessFunc(12, new Object[]{inwardDepartBy}, this);
            return;
        }
        InwardDepartBy = inwardDepartBy;
    }

    public String getHowToGetTicket() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 13) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 13).accessFunc(13, new Object[0], this);
        }
        return HowToGetTicket;
    }

    public void setHowToGetTicket(String howToGetTicket) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 14) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 14).accessFunc(14, new Object[]{howToGetTicket}, this);
            return;
        }
        HowToGetTicket = howToGetTicket;
    }

    public List<String> getSeatPreference() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 15) != null) {
            // The handler's result is cast to List<String> without any check of element type, so a
            // list holding other types passes this cast and fails only when an element is later
            // read as a String.
            return (List<String>) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 15).accessFunc(15, new Object[0], this);
        }
        return SeatPreference;
    }

    public void setSeatPreference(List<String> seatPreference) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 16) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 16).accessFunc(16, new Object[]{seatPreference}, this);
            return;
        }
        SeatPreference = seatPreference;
    }

    public double getPrice() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 17) != null) {
            // Casting the handler's Object result to double unboxes it, so a null result throws
            // NullPointerException and a result that is not a Double throws ClassCastException; an
            // Integer such as 5 is not widened to 5.0.
            return (double) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 17).accessFunc(17, new Object[0], this);
        }
        return Price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 18) != null) {
            // The primitive is boxed into a Double, so 12.5 becomes a Double holding 12.5, because
            // the argument array holds only Objects.
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 18).accessFunc(18, new Object[]{new Double(price)}, this);
            return;
        }
        Price = price;
    }

    public double getSave() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 19) != null) {
            // Same unboxing rule as getPrice: the handler must return a non-null Double here.
            return (double) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 19).accessFunc(19, new Object[0], this);
        }
        return Save;
    }

    public void setSave(double save) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 20) != null) {
            // The saving is boxed as a Double before it goes into the argument array, as in
            // setPrice.
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 20).accessFunc(20, new Object[]{new Double(save)}, this);
            return;
        }
        Save = save;
    }

    public String getTransitType() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 21) != null) {
            return (String) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 21).accessFunc(21, new Object[0], this);
        }
        return TransitType;
    }

    public void setTransitType(String transitType) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 22) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 22).accessFunc(22, new Object[]{transitType}, this);
            return;
        }
        TransitType = transitType;
    }

    public double getPromoteDiscountApplied() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 23) != null) {
            // The handler's result must be a non-null Double, or the unboxing cast throws.
            return (double) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 23).accessFunc(23, new Object[0], this);
        }
        return PromoteDiscountApplied;
    }

    public void setPromoteDiscountApplied(double promoteDiscountApplied) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 24) != null) {
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 24).accessFunc(24, new Object[]{new Double(promoteDiscountApplied)}, this);
            return;
        }
        PromoteDiscountApplied = promoteDiscountApplied;
    }

    public double getTipAmount() {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 25) != null) {
            // As with the other double getters, a null or non-Double handler result makes this
            // cast throw instead of returning 0.0.
            return (double) ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 25).accessFunc(25, new Object[0], this);
        }
        return TipAmount;
    }

    public void setTipAmount(double tipAmount) {
        if (ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 26) != null) {
            // Index 26 closes the sequence begun at 1 by getOriginStation, and the tip is boxed as
            // a Double like the other amounts.
            ASMUtils.getInterface("3e09aa304e4221428fb49bf4980cfe55", 26).accessFunc(26, new Object[]{new Double(tipAmount)}, this);
            return;
        }
        TipAmount = tipAmount;
    }
}
