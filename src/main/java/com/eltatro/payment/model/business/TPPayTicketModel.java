/*
 * Keeps the details of one payable ticket option as plain properties on a TrainPalBaseModel
 * subclass: fare identifiers, ticket type, name and count, price, fare class and source, validity,
 * supplier, and lists of preferences, ticketing options and rail cards. Every getter and setter
 * first asks ASMUtils.getInterface for a handler registered under this class's key and the
 * method's own index. When a handler exists, the call goes to its accessFunc with that index, an
 * argument array and this object, and the field is neither read nor written. Indices run from 1 to
 * 28 in the order the methods appear, with each getter on an odd number and its setter on the next
 * even one. Without a handler the accessors are direct field reads and writes, with no validation
 * or defaults.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * The class declares no constructor, so every field starts at the Java default: null for the
 * strings and lists, 0 for TicketCount and 0.0 for Price.
 */
public class TPPayTicketModel extends TrainPalBaseModel {

    /**
     * Fields keep a leading capital. setFareID names its parameter the same as this field, which
     * is why that setter must write through this.FareID.
     */
    private String FareID;
    private String TicketType;
    private String TicketName;
    /**
     * No range is enforced, so zero or negative counts are stored as given.
     */
    private int TicketCount;
    /**
     * The three list fields hold whatever list the caller passed. They stay null until their
     * setter runs, and no getter here substitutes an empty list.
     */
    private List<String> PreferenceList;
    private String Description;
    /**
     * The price is a binary double, so amounts such as 0.1 are not stored exactly, and any
     * rounding is left to the code that reads it.
     */
    private double Price;
    private String FareClass;
    private String FareSrc;
    private String ValidityCode;
    private String ValidPeriod;
    private String SupplierCode;
    private List<String> TicketingOptionList;
    /**
     * Unlike the two string lists, this one holds TrainPalOrderGarvoRiaModel objects, and it is
     * the last property, using indices 27 and 28.
     */
    private List<TrainPalOrderGarvoRiaModel> RailCards;

    public String getFareID() {
        // Index 1 is looked up once for the null test and again for the call. A handler's result
        // is cast to String, so a handler returning another type fails with ClassCastException.
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 1) != null) {
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 1).accessFunc(1, new Object[0], this);
        }
        return FareID;
    }

    public void setFareID(String FareID) {
        // With a handler present, the argument is wrapped in a one-element array and the method
        // returns before the assignment, so the field keeps its previous value.
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 2) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 2).accessFunc(2, new Object[]{FareID}, this);
            return;
        }
        this.FareID = FareID;
    }

    public String getTicketType() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 3) != null) {
            // Getter indices match their position among the methods: getTicketType is the second
            // getter, so it uses 3.
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 3).accessFunc(3, new Object[0], this);
        }
        return TicketType;
    }

    public void setTicketType(String ticketType) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 4) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 4).accessFunc(4, new Object[]{ticketType}, this);
            return;
        }
        TicketType = ticketType;
    }

    public String getTicketName() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 5) != null) {
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 5).accessFunc(5, new Object[0], this);
        }
        return TicketName;
    }

    public void setTicketName(String ticketName) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 6) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 6).accessFunc(6, new Object[]{ticketName}, this);
            return;
        }
        TicketName = ticketName;
    }

    public int getTicketCount() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 7) != null) {
            // accessFunc returns an Object, so the result is cast to Integer and unboxed. A
            // handler that returns null here throws NullPointerException instead of yielding 0.
            return ((Integer) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 7).accessFunc(7, new Object[0], this)).intValue();
        }
        return TicketCount;
    }

    public void setTicketCount(int ticketCount) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 8) != null) {
            // The int is boxed into a new Integer so it fits the Object[] argument list. For
            // example, setTicketCount(2) sends {2} with index 8.
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 8).accessFunc(8, new Object[]{new Integer(ticketCount)}, this);
            return;
        }
        TicketCount = ticketCount;
    }

    public List<String> getPreferenceList() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 9) != null) {
            // The handler's result goes through a raw List cast, so element types are not checked
            // until the caller reads the elements.
            return (List) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 9).accessFunc(9, new Object[0], this);
        }
        return PreferenceList;
    }

    public void setPreferenceList(List<String> preferenceList) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 10) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 10).accessFunc(10, new Object[]{preferenceList}, this);
            return;
        }
        // The caller's list is stored itself, not a copy, so later changes made through that
        // reference show up in getPreferenceList. Passing null is accepted.
        PreferenceList = preferenceList;
    }

    public String getDescription() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 11) != null) {
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 11).accessFunc(11, new Object[0], this);
        }
        return Description;
    }

    public void setDescription(String description) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 12) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 12).accessFunc(12, new Object[]{description}, this);
            return;
        }
        Description = description;
    }

    public double getPrice() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 13) != null) {
            // The handler must return a Double. It is unboxed here, so a null result throws
            // NullPointerException.
            return ((Double) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 13).accessFunc(13, new Object[0], this)).doubleValue();
        }
        return Price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 14) != null) {
            // The double is boxed into a new Double for the argument array, mirroring how
            // setTicketCount boxes its int.
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 14).accessFunc(14, new Object[]{new Double(price)}, this);
            return;
        }
        Price = price;
    }

    public String getFareClass() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 15) != null) {
            // Each property keeps its own pair of indices: FareClass is read with 15 and written
            // with 16.
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 15).accessFunc(15, new Object[0], this);
        }
        return FareClass;
    }

    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 16) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 16).accessFunc(16, new Object[]{fareClass}, this);
            return;
        }
        FareClass = fareClass;
    }

    public String getFareSrc() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 17) != null) {
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 17).accessFunc(17, new Object[0], this);
        }
        return FareSrc;
    }

    public void setFareSrc(String fareSrc) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 18) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 18).accessFunc(18, new Object[]{fareSrc}, this);
            return;
        }
        FareSrc = fareSrc;
    }

    public String getValidityCode() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 19) != null) {
            // ValidityCode and ValidPeriod are separate strings; nothing here checks that they
            // agree or parses either one.
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 19).accessFunc(19, new Object[0], this);
        }
        return ValidityCode;
    }

    public void setValidityCode(String validityCode) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 20) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 20).accessFunc(20, new Object[]{validityCode}, this);
            return;
        }
        ValidityCode = validityCode;
    }

    public String getValidPeriod() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 21) != null) {
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 21).accessFunc(21, new Object[0], this);
        }
        return ValidPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 22) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 22).accessFunc(22, new Object[]{validPeriod}, this);
            return;
        }
        ValidPeriod = validPeriod;
    }

    public String getSupplierCode() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 23) != null) {
            return (String) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 23).accessFunc(23, new Object[0], this);
        }
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 24) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 24).accessFunc(24, new Object[]{supplierCode}, this);
            return;
        }
        SupplierCode = supplierCode;
    }

    public List<String> getTicketingOptionList() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 25) != null) {
            // As with getPreferenceList, a handler's value comes back through an unchecked raw
            // List cast.
            return (List) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 25).accessFunc(25, new Object[0], this);
        }
        return TicketingOptionList;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 26) != null) {
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 26).accessFunc(26, new Object[]{ticketingOptionList}, this);
            return;
        }
        TicketingOptionList = ticketingOptionList;
    }

    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 27) != null) {
            // Index 27 is the last getter. Without a handler this returns the stored list
            // reference, or null if setRailCards was never called.
            return (List) ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 27).accessFunc(27, new Object[0], this);
        }
        return RailCards;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> RailCards) {
        if (ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 28) != null) {
            // Index 28 is the highest index this class uses. The parameter shadows the field,
            // hence the this. prefix on the assignment below.
            ASMUtils.getInterface("244d31b6234972318a5baac8260abef2", 28).accessFunc(28, new Object[]{RailCards}, this);
            return;
        }
        this.RailCards = RailCards;
    }

}
