/*
 * Trace data for the booking step, on top of what BaseTraceModel carries. It holds passenger
 * counts by type, origin and destination station names and codes, outward and inward depart-by
 * times, fare class, the chosen outward and inward journeys, a train list id, solution and split
 * ids, seat preferences and ticketing options. Every accessor is a plain getter or setter with no
 * validation, default or copy, so lists are stored and returned by reference and later changes to
 * a caller's list show up here. Unset fields read as null, counts as 0 and IsRemoveGS as false.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.business.TrainTicketPreferenceListModel;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class BookTraceModel extends BaseTraceModel {
    /**
     * Robust patch hook for this class; each nested bean has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TrainPalGarvoRiaModel> Garvoria;
    /**
     * Passenger counts per type, each independent; no setter rejects negative values or limits the
     * total.
     */
    private int Adult;
    private int Senior;
    private int Child;
    private int Youth;
    private int Baby;
    /**
     * OutwardJourney and InwardJourney are separate beans, and either stays null until set.
     */
    private JourneysBean OutwardJourney;
    private JourneysBean InwardJourney;
    private String OriginStation;
    private String OriginStationCode;
    private String DestinationStation;
    private String DestinationStationCode;
    private String OutwardDepartBy;
    private String InwardDepartBy;
    /**
     * Top-level fare class, kept apart from the FareClass in each JourneysBean; setting one leaves
     * the others as they were.
     */
    private String FareClass;
    private TrainInfoBean TrainInfo;
    /**
     * A single chosen option, while TicketingOptionList holds several; nothing checks that one
     * appears in the other.
     */
    private String SelectTicketOption;
    /**
     * A list of solution ids, whereas JourneysBean holds one SolutionID per direction; the two are
     * not linked.
     */
    private List<String> SolutionID;
    /**
     * Split ids are separate from TrainInfo's ListID, and nothing here keeps them in step.
     */
    private String SplitListID;
    private String SplitTempID;
    private List<TrainTicketPreferenceListModel> SeatPreferences;
    /**
     * Accessed through isRemoveGS and setRemoveGS, which drop the Is prefix of the field name.
     */
    private boolean IsRemoveGS;
    private List<String> TicketingOptionList;


    public List<TrainPalGarvoRiaModel> getGarvoria() {
        return Garvoria;
    }

    public int getAdult() {
        return Adult;
    }

    public int getSenior() {
        return Senior;
    }

    public int getChild() {
        return Child;
    }

    public int getYouth() {
        return Youth;
    }

    public int getBaby() {
        return Baby;
    }

    public JourneysBean getOutwardJourney() {
        return OutwardJourney;
    }

    public JourneysBean getInwardJourney() {
        return InwardJourney;
    }

    public String getOriginStation() {
        return OriginStation;
    }

    public String getOriginStationCode() {
        return OriginStationCode;
    }

    public String getDestinationStation() {
        return DestinationStation;
    }

    public String getDestinationStationCode() {
        return DestinationStationCode;
    }

    public String getOutwardDepartBy() {
        return OutwardDepartBy;
    }

    public String getInwardDepartBy() {
        return InwardDepartBy;
    }

    public String getFareClass() {
        return FareClass;
    }

    public TrainInfoBean getTrainInfo() {
        return TrainInfo;
    }

    public String getSelectTicketOption() {
        return SelectTicketOption;
    }

    public List<String> getSolutionID() {
        return SolutionID;
    }

    public String getSplitListID() {
        return SplitListID;
    }

    public String getSplitTempID() {
        return SplitTempID;
    }

    public List<TrainTicketPreferenceListModel> getSeatPreferences() {
        return SeatPreferences;
    }

    public boolean isRemoveGS() {
        return IsRemoveGS;
    }

    public List<String> getTicketingOptionList() {
        return TicketingOptionList;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        Garvoria = garvoria;
    }

    public void setAdult(int adult) {
        Adult = adult;
    }

    public void setSenior(int senior) {
        Senior = senior;
    }

    public void setChild(int child) {
        Child = child;
    }

    public void setYouth(int youth) {
        Youth = youth;
    }

    public void setBaby(int baby) {
        Baby = baby;
    }

    public void setOutwardJourney(JourneysBean outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public void setInwardJourney(JourneysBean inwardJourney) {
        InwardJourney = inwardJourney;
    }

    public void setOriginStation(String originStation) {
        OriginStation = originStation;
    }

    public void setOriginStationCode(String originStationCode) {
        OriginStationCode = originStationCode;
    }

    public void setDestinationStation(String destinationStation) {
        DestinationStation = destinationStation;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        DestinationStationCode = destinationStationCode;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        OutwardDepartBy = outwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        InwardDepartBy = inwardDepartBy;
    }

    public void setFareClass(String fareClass) {
        FareClass = fareClass;
    }

    public void setTrainInfo(TrainInfoBean trainInfo) {
        TrainInfo = trainInfo;
    }

    public void setSelectTicketOption(String selectTicketOption) {
        SelectTicketOption = selectTicketOption;
    }

    public void setSolutionID(List<String> solutionID) {
        SolutionID = solutionID;
    }

    public void setSplitListID(String splitListID) {
        SplitListID = splitListID;
    }

    public void setSplitTempID(String splitTempID) {
        SplitTempID = splitTempID;
    }

    public void setSeatPreferences(List<TrainTicketPreferenceListModel> seatPreferences) {
        SeatPreferences = seatPreferences;
    }

    public void setRemoveGS(boolean removeGS) {
        IsRemoveGS = removeGS;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        TicketingOptionList = ticketingOptionList;
    }

    /**
     * One direction of the chosen trip: total price, fare and solution ids, fare source and ticket
     * name. It is a plain holder with no checks, so an unset field reads as null, or 0.0 for the
     * price.
     */
    public static class JourneysBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Held as a double, so sums of prices can carry binary rounding; nothing here rounds them.
         */
        private double TotalPrice;
        private String FareSrc;
        private String ID;
        private String FareClass;
        private String SolutionID;
        private String TicketName;
        private String FareID;

        public double getTotalPrice() {
            return TotalPrice;
        }

        public String getFareSrc() {
            return FareSrc;
        }

        public String getID() {
            return ID;
        }

        public String getFareClass() {
            return FareClass;
        }

        public String getSolutionID() {
            return SolutionID;
        }

        public String getTicketName() {
            return TicketName;
        }

        public String getFareID() {
            return FareID;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
        }

        public void setFareSrc(String fareSrc) {
            FareSrc = fareSrc;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setFareClass(String fareClass) {
            FareClass = fareClass;
        }

        public void setSolutionID(String solutionID) {
            SolutionID = solutionID;
        }

        public void setTicketName(String ticketName) {
            TicketName = ticketName;
        }

        public void setFareID(String fareID) {
            FareID = fareID;
        }
    }

    /**
     * Wraps only a ListID; the outer model has no ListID of its own, so reading it needs a
     * non-null TrainInfo first.
     */
    public static class TrainInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String ListID;

        public String getListID() {
            return ListID;
        }

        public void setListID(String ListID) {
            this.ListID = ListID;
        }
    }
}
