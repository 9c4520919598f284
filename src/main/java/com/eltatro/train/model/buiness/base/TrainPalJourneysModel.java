/*
 * Holds one journey's data as mutable fields with a getter and setter each: stations, dates and
 * times, price text, tickets, segments, split and transfer details, and live status. Every
 * accessor first asks ASMUtils.getInterface for a handler under one shared key string and a
 * per-method index. When one exists, the call goes to its accessFunc with the same index, the
 * arguments packed into an Object array, and this journey, and the method does not touch the field
 * itself. Only when no handler is found does the accessor read or write the field. getTickets also
 * fills an empty ticket list from a bundled JSON asset and keeps it on the instance.
 */
package com.eltatro.train.model.buiness.base;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainSplitInfoModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization writes every non-transient field,
 * including the nested models, lists and the nested journey. A non-null field whose runtime type
 * is not Serializable makes writeObject throw NotSerializableException. The public fields declared
 * further down have no accessors and bypass the handler lookup entirely.
 */
public class TrainPalJourneysModel extends TrainPalBaseModel implements Serializable {
    /**
     * Identifier
     */
    private String ID;

    /**
     * A collection of Tickets
     */
    private List<TrainPalTicketsModel> Tickets;

    /**
     * Origin
     */
    private String Origin;

    /**
     * Destination
     */
    private String Destination;

    /**
     * Departure date
     */
    private String DepartureDate;

    /**
     * Departure time
     */
    private String DepartureTime;

    /**
     * Arrival date
     */
    private String ArrivalDate;

    /**
     * Arrival time
     */
    private String ArrivalTime;

    /**
     * Total price
     */
    private String TotalPrice;

    /**
     * Fare category
     */
    private String FareCategory;

    /**
     * Change information
     */
    private String ChangeInfo;

    /**
     * Journey duration
     */
    private String Duration;

    /**
     * Journey segment collection
     */
    private List<TrainPalSegmentModel> SegmentList;

    /**
     * Boolean indicating whether this is an open ticket or not
     */
    private boolean IsOpen;

    /**
     * Boolean indicating whether this is an over taken ticket or not
     */
    private boolean OverTaken;

    /**
     * Origin platform
     */
    private String OriginPlatform;

    /**
     * Destination platform
     */
    private String DestinationPlatform;

    /**
     * Train solution ID
     */
    private String SolutionID;

    /**
     * Previous train solution ID
     */
    private String OldSolutionID;

    /**
     * Name of the cheapest ticket
     */
    private String CheapestTicketName;

    /**
     * Applicable railcards
     */
    private List<String> GarvoRiaList;

    /**
     * Transfer duration
     */
    private String TransferDuration;

    /**
     * Transfer station information
     */
    private TrainSplitTransferInfoModel TransferStationInfo;

    /**
     * Whether the journey is enabled
     */
    private boolean IsEnabled;

    /**
     * Ticket collection tip
     */
    private String TicketCollectionTip;

    /**
     * Split ticket information
     */
    private TrainSplitInfoModel SplitInfo;

    /**
     * Supplier code
     */
    private String SupplierCode;

    /**
     * Split solution
     */
    private TrainSplitSolutionModel SolutionModel;

    /**
     * Logo URLs
     */
    private List<String> LogoUrlList;

    /**
     * Return outward journey
     */
    private TrainPalJourneysModel ReturnOutwardJourney;

    /**
     * Product ID
     */
    private String ProductID;

    /**
     * Unlike the primitive flags, this is a boxed Boolean. It starts as null and stays null until
     * set, so callers that unbox the value from getAllowMAndE must handle null.
     */
    private Boolean AllowMAndE;

    /**
     * Ticketing option list
     */
    private List<String> ticketingOptionList;

    /**
     * Live status of the train solution
     */
    private String solutionLiveStatus;

    /**
     * Cheapest fare info
     */
    private TPCheapestFareInfoModel cheapestFareInfo;

    /**
     * Change type
     */
    private String ChangeType;

    /**
     * Delay live status
     */
    private TPDelayLiveStatusModel delayLiveStatus;

    /**
     * Solution Key
     */
    private String solutionKey;

    /**
     * This field and the four public fields after it are read and written directly, with no
     * accessor and no ASMUtils lookup, so a handler has no part in them. The booleans default to
     * false and the Strings to null.
     */
    public boolean isShowStation;
    public boolean isSpanned;
    public boolean isCheapest;
    public String listID;
    public String title;

    /**
     * Index 1 both selects the handler and is passed to accessFunc, so the two numbers must match.
     * The index must also be unique under this key, or two methods would reach the same handler.
     * The result is cast to String, so a handler returning another type throws ClassCastException
     * here.
     */
    public String getID() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 1) != null) {
            // Getters pass an empty argument array; the handler reaches the journey only through
            // the third argument, this.
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return ID;
    }

    /**
     * With a handler at index 2, setID("A1") runs accessFunc(2, {"A1"}, this) and returns at once.
     * ID then keeps its old value unless the handler itself writes it.
     */
    public void setID(String iD) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 2) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 2).accessFunc(2, new Object[]{iD}, this);
            return;
        }
        ID = iD;
    }

    /**
     * No code here copies SolutionID into OldSolutionID or back; each changes only through its own
     * setter.
     */
    public String getSolutionID() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 3) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return SolutionID;
    }

    public void setSolutionID(String solutionID) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 4) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 4).accessFunc(4, new Object[]{solutionID}, this);
            return;
        }
        SolutionID = solutionID;
    }

    public String getOldSolutionID() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 5) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return OldSolutionID;
    }

    /**
     * The argument array is {oldSolutionID}; a null argument is passed to the handler or stored as
     * is, with no check.
     */
    public void setOldSolutionID(String oldSolutionID) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 6) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 6).accessFunc(6, new Object[]{oldSolutionID}, this);
            return;
        }
        OldSolutionID = oldSolutionID;
    }

    /**
     * Durations are kept as text; neither this getter nor getDuration computes, parses or
     * validates them.
     */
    public String getTransferDuration() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 7) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return TransferDuration;
    }

    public void setTransferDuration(String transferDuration) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 8) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 8).accessFunc(8, new Object[]{transferDuration}, this);
            return;
        }
        TransferDuration = transferDuration;
    }

    /**
     * Index 9. The result is whatever was last stored or whatever the handler yields, and it is
     * null if never set, since the field has no initializer.
     */
    public String getOrigin() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 9) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return Origin;
    }

    /**
     * Without a handler, the assignment is the whole effect; the value is not trimmed or
     * validated.
     */
    public void setOrigin(String origin) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 10) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 10).accessFunc(10, new Object[]{origin}, this);
            return;
        }
        Origin = origin;
    }

    /**
     * Index 11 is followed by 12 for getCheapestTicketName, not for setDestination. The indices
     * run in method order through the file, not in getter/setter pairs.
     */
    public String getDestination() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 11) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return Destination;
    }

    /**
     * This method takes the next number in the sequence around the destination accessors. Reusing
     * any index already taken would make two methods consult the same handler.
     */
    public String getCheapestTicketName() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 12) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 12)
                    .accessFunc(12, new Object[0], this);
        }
        return CheapestTicketName;
    }

    public void setCheapestTicketName(String cheapestTicketName) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 13) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 13).accessFunc(13, new Object[]{cheapestTicketName}, this);
            return;
        }
        CheapestTicketName = cheapestTicketName;
    }

    /**
     * Index 14 is two above getDestination because 12 and 13 went to the cheapest ticket name
     * accessors declared in between.
     */
    public void setDestination(String destination) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 14) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 14).accessFunc(14, new Object[]{destination}, this);
            return;
        }
        Destination = destination;
    }

    /**
     * Date and time are separate strings; nothing here combines them into one point in time.
     */
    public String getDepartureDate() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 15) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return DepartureDate;
    }

    /**
     * The date text is stored exactly as given; no format is checked, so any string or null is
     * accepted.
     */
    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 16) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 16).accessFunc(16, new Object[]{departureDate}, this);
            return;
        }
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 17) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 18) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 18).accessFunc(18, new Object[]{departureTime}, this);
            return;
        }
        DepartureTime = departureTime;
    }

    /**
     * ArrivalDate is independent of DepartureDate; no ordering between them is enforced here.
     */
    public String getArrivalDate() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 19) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 20) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 20).accessFunc(20, new Object[]{arrivalDate}, this);
            return;
        }
        ArrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 21) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 22) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 22).accessFunc(22, new Object[]{arrivalTime}, this);
            return;
        }
        ArrivalTime = arrivalTime;
    }

    /**
     * The price is held as a String. Nothing in this class parses it or does arithmetic on it, so
     * comparing prices needs a numeric conversion by the caller.
     */
    public String getTotalPrice() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 23) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 23)
                    .accessFunc(23, new Object[0], this);
        }
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 24) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 24).accessFunc(24, new Object[]{totalPrice}, this);
            return;
        }
        TotalPrice = totalPrice;
    }

    public String getFareCategory() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 25) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 25)
                    .accessFunc(25, new Object[0], this);
        }
        return FareCategory;
    }

    public void setFareCategory(String fareCategory) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 26) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 26).accessFunc(26, new Object[]{fareCategory}, this);
            return;
        }
        FareCategory = fareCategory;
    }

    public String getChangeInfo() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 27) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 27)
                    .accessFunc(27, new Object[0], this);
        }
        return ChangeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 28) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 28).accessFunc(28, new Object[]{changeInfo}, this);
            return;
        }
        ChangeInfo = changeInfo;
    }

    public String getDuration() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 29) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 29)
                    .accessFunc(29, new Object[0], this);
        }
        return Duration;
    }

    public void setDuration(String duration) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 30) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 30).accessFunc(30, new Object[]{duration}, this);
            return;
        }
        Duration = duration;
    }

    public String getOriginPlatform() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 31) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 31)
                    .accessFunc(31, new Object[0], this);
        }
        return OriginPlatform;
    }

    public void setOriginPlatform(String originPlatform) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 32) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 32).accessFunc(32, new Object[]{originPlatform}, this);
            return;
        }
        OriginPlatform = originPlatform;
    }

    public String getDestinationPlatform() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 33) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 33)
                    .accessFunc(33, new Object[0], this);
        }
        return DestinationPlatform;
    }

    public void setDestinationPlatform(String destinationPlatform) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 34) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 34).accessFunc(34, new Object[]{destinationPlatform}, this);
            return;
        }
        DestinationPlatform = destinationPlatform;
    }

    /**
     * The handler result is cast to Boolean and unboxed to boolean. A handler must therefore
     * return a non-null Boolean, or this line throws NullPointerException.
     */
    public boolean isEnabled() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 35) != null) {
            return (Boolean) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 35)
                    .accessFunc(35, new Object[0], this);
        }
        return IsEnabled;
    }

    /**
     * The boolean argument reaches the handler as a Byte: true becomes (byte) 1 and false becomes
     * (byte) 0. So setEnabled(true) calls accessFunc(36, {Byte 1}, this), and a handler for these
     * flag setters must read a Byte, not a Boolean.
     */
    public void setEnabled(boolean enabled) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 36) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 36)
                    .accessFunc(36, new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsEnabled = enabled;
    }

    /**
     * Unlike the other getters, this one can change state. When no handler exists and
     * CommonUtils.isEmptyOrNull reports the list as empty or null, it builds a one-element list
     * from the asset and assigns it to Tickets. Later calls then return that same list without
     * reading the asset again. A handler's result is returned as is, with no fallback applied to
     * it.
     */
    public List<TrainPalTicketsModel> getTickets() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 37) != null) {
            return (List) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 37)
                    .accessFunc(37, new Object[0], this);
        }
        // Fall back to the bundled ticket model when no tickets are set
        if (CommonUtils.isEmptyOrNull(Tickets)) {
            // The asset is read through the application context, so PalApplication.getContext()
            // must be available the first time this getter runs on a journey without tickets.
            String data = CommonUtils.readAssetsTxt(PalApplication.getContext(), "ticketModel.json");
            // A new ArrayList replaces whatever list was there, including an empty one passed to
            // setTickets. For example, after setTickets(new ArrayList<>()), getTickets() returns a
            // different list object of size 1.
            Tickets = new ArrayList<>();
            // Gson parses the whole asset text as a single TrainPalTicketsModel. Malformed JSON
            // makes fromJson throw JsonSyntaxException, which propagates out of getTickets and
            // leaves Tickets as the empty list just created.
            Tickets.add(new Gson().fromJson(data, TrainPalTicketsModel.class));
        }
        // Returns the field itself, not a copy, so a caller adding to the list changes this
        // journey's tickets.
        return Tickets;
    }

    /**
     * Stores the caller's list reference. A null or empty list is accepted here but is replaced on
     * the next getTickets call when no handler exists.
     */
    public void setTickets(List<TrainPalTicketsModel> tickets) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 38) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 38).accessFunc(38, new Object[]{tickets}, this);
            return;
        }
        Tickets = tickets;
    }

    /**
     * The raw List cast is unchecked. A handler returning a list with other element types passes
     * here and fails only when an element is used as a TrainPalSegmentModel. Unlike getTickets, a
     * null list is returned as null.
     */
    public List<TrainPalSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 39) != null) {
            return (List) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 39)
                    .accessFunc(39, new Object[0], this);
        }
        return SegmentList;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 40) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 40).accessFunc(40, new Object[]{segmentList}, this);
            return;
        }
        SegmentList = segmentList;
    }

    /**
     * Returns false when neither a handler nor setOpen has supplied a value, the default for a
     * primitive boolean field.
     */
    public boolean isOpen() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 41) != null) {
            return (Boolean) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 41)
                    .accessFunc(41, new Object[0], this);
        }
        return IsOpen;
    }

    /**
     * Uses the same Byte 1/0 encoding as setEnabled, under index 42.
     */
    public void setOpen(boolean open) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 42) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 42)
                    .accessFunc(42, new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsOpen = open;
    }

    public boolean isOverTaken() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 43) != null) {
            return (Boolean) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 43)
                    .accessFunc(43, new Object[0], this);
        }
        return OverTaken;
    }

    /**
     * OverTaken is independent of IsOpen; setting one never changes the other.
     */
    public void setOverTaken(boolean overTaken) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 44) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 44)
                    .accessFunc(44, new Object[]{new Byte(overTaken ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        OverTaken = overTaken;
    }

    /**
     * Returns the stored list reference or null, since no empty-list default is created. Callers
     * that iterate over it must handle null.
     */
    public List<String> getGarvoRiaList() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 45) != null) {
            return (List) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 45)
                    .accessFunc(45, new Object[0], this);
        }
        return GarvoRiaList;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 46) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 46).accessFunc(46, new Object[]{garvoRiaList}, this);
            return;
        }
        GarvoRiaList = garvoRiaList;
    }

    /**
     * The transfer info object is shared by reference with whoever set it, so changes made through
     * either reference are seen by both.
     */
    public TrainSplitTransferInfoModel getTransferStationInfo() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 47) != null) {
            return (TrainSplitTransferInfoModel) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 47)
                    .accessFunc(47, new Object[0], this);
        }
        return TransferStationInfo;
    }

    public void setTransferStationInfo(TrainSplitTransferInfoModel transferStationInfo) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 48) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 48).accessFunc(48, new Object[]{transferStationInfo}, this);
            return;
        }
        TransferStationInfo = transferStationInfo;
    }

    public String getTicketCollectionTip() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 49) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 49)
                    .accessFunc(49, new Object[0], this);
        }
        return TicketCollectionTip;
    }

    public void setTicketCollectionTip(String ticketCollectionTip) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 50) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 50).accessFunc(50, new Object[]{ticketCollectionTip}, this);
            return;
        }
        TicketCollectionTip = ticketCollectionTip;
    }

    /**
     * SplitInfo and SolutionModel are stored separately; no code here keeps them consistent with
     * each other.
     */
    public TrainSplitInfoModel getSplitInfo() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 51) != null) {
            return (TrainSplitInfoModel) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 51)
                    .accessFunc(51, new Object[0], this);
        }
        return SplitInfo;
    }

    public void setSplitInfo(TrainSplitInfoModel splitInfo) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 52) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 52).accessFunc(52, new Object[]{splitInfo}, this);
            return;
        }
        SplitInfo = splitInfo;
    }

    public String getSupplierCode() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 53) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 53)
                    .accessFunc(53, new Object[0], this);
        }
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 54) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 54).accessFunc(54, new Object[]{supplierCode}, this);
            return;
        }
        SupplierCode = supplierCode;
    }

    public TrainSplitSolutionModel getSolutionModel() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 55) != null) {
            return (TrainSplitSolutionModel) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 55)
                    .accessFunc(55, new Object[0], this);
        }
        return SolutionModel;
    }

    public void setSolutionModel(TrainSplitSolutionModel solutionModel) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 56) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 56).accessFunc(56, new Object[]{solutionModel}, this);
            return;
        }
        SolutionModel = solutionModel;
    }

    public List<String> getLogoUrlList() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 57) != null) {
            return (List) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 57)
                    .accessFunc(57, new Object[0], this);
        }
        return LogoUrlList;
    }

    public void setLogoUrlList(List<String> logoUrlList) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 58) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 58).accessFunc(58, new Object[]{logoUrlList}, this);
            return;
        }
        LogoUrlList = logoUrlList;
    }

    /**
     * The nested journey is another instance of this class, so reading its fields goes through the
     * same handler lookup. A journey may reference itself or form a cycle. Java serialization
     * writes each object once and uses back-references, so such a cycle does not loop during
     * serialization.
     */
    public TrainPalJourneysModel getReturnOutwardJourney() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 59) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 59)
                    .accessFunc(59, new Object[0], this);
        }
        return ReturnOutwardJourney;
    }

    /**
     * Stores the reference as given; passing null removes the link.
     */
    public void setReturnOutwardJourney(TrainPalJourneysModel returnOutwardJourney) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 60) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 60).accessFunc(60, new Object[]{returnOutwardJourney}, this);
            return;
        }
        ReturnOutwardJourney = returnOutwardJourney;
    }
    public String getProductID() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 61) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 61)
                    .accessFunc(61, new Object[0], this);
        }
        return ProductID;
    }

    public void setProductID(String productID) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 62) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 62).accessFunc(62, new Object[]{productID}, this);
            return;
        }
        ProductID = productID;
    }

    /**
     * Unlike the flag getters, the Boolean is returned boxed. A null from the handler or from the
     * field therefore passes through without an exception.
     */
    public Boolean getAllowMAndE() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 63) != null) {
            return (Boolean) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 63)
                    .accessFunc(63, new Object[0], this);
        }
        return AllowMAndE;
    }

    /**
     * The Boolean is passed to the handler as is, not encoded as a Byte like the primitive flag
     * setters.
     */
    public void setAllowMAndE(Boolean allowMAndE) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 64) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 64).accessFunc(64, new Object[]{allowMAndE}, this);
            return;
        }
        AllowMAndE = allowMAndE;
    }

    public List<String> getTicketingOptionList() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 65) != null) {
            return (List) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 65)
                    .accessFunc(65, new Object[0], this);
        }
        return ticketingOptionList;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 66) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 66)
                    .accessFunc(66, new Object[]{ticketingOptionList}, this);
            return;
        }
        // The this. prefix is needed because the parameter shadows the field. A bare assignment
        // would write the parameter to itself and leave the field unchanged.
        this.ticketingOptionList = ticketingOptionList;
    }

    public String getSolutionLiveStatus() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 67) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 67)
                    .accessFunc(67, new Object[0], this);
        }
        return solutionLiveStatus;
    }

    public void setSolutionLiveStatus(String solutionLiveStatus) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 68) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 68)
                    .accessFunc(68, new Object[]{solutionLiveStatus}, this);
            return;
        }
        // The same shadowing applies here: without this. the field would keep its old value.
        this.solutionLiveStatus = solutionLiveStatus;
    }

    public TPCheapestFareInfoModel getCheapestFareInfo() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 69) != null) {
            return (TPCheapestFareInfoModel) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 69)
                    .accessFunc(69, new Object[0], this);
        }
        return cheapestFareInfo;
    }

    public void setCheapestFareInfo(TPCheapestFareInfoModel cheapestFareInfo) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 70) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 70)
                    .accessFunc(70, new Object[]{cheapestFareInfo}, this);
            return;
        }
        this.cheapestFareInfo = cheapestFareInfo;
    }

    public String getChangeType() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 71) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 71)
                    .accessFunc(71, new Object[0], this);
        }
        return ChangeType;
    }

    public void setChangeType(String changeType) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 72) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 72).accessFunc(72, new Object[]{changeType}, this);
            return;
        }
        // ChangeType differs from the parameter changeType only in case, and Java names are
        // case-sensitive, so no this. prefix is needed.
        ChangeType = changeType;
    }

    public TPDelayLiveStatusModel getDelayLiveStatus() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 73) != null) {
            return (TPDelayLiveStatusModel) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 73)
                    .accessFunc(73, new Object[0], this);
        }
        return delayLiveStatus;
    }

    public void setDelayLiveStatus(TPDelayLiveStatusModel delayLiveStatus) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 74) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 74)
                    .accessFunc(74, new Object[]{delayLiveStatus}, this);
            return;
        }
        this.delayLiveStatus = delayLiveStatus;
    }

    /**
     * solutionKey is a field separate from SolutionID and OldSolutionID; none of these accessors
     * derives one from another.
     */
    public String getSolutionKey() {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 75) != null) {
            return (String) ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 75)
                    .accessFunc(75, new Object[0], this);
        }
        return solutionKey;
    }

    /**
     * Index 76 is the highest used under this key. An added accessor needs an index no method here
     * has taken, or it would reach another method's handler.
     */
    public void setSolutionKey(String solutionKey) {
        if (ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 76) != null) {
            ASMUtils.getInterface("68ddceaa24cbaba47895a616fb28e3f1", 76)
                    .accessFunc(76, new Object[]{solutionKey}, this);
            return;
        }
        this.solutionKey = solutionKey;
    }
}
