/*
 * Plain data holder for one train-list entry, with getters and setters that neither validate nor
 * convert. The constructor fills every String field with "-1" and every int field with 0, so a
 * field that is never set reads as that value instead of null. A setter overwrites with no checks,
 * so passing null does put null back.
 */
package com.eltatro.base.ubt.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPTrainListDataTraceModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as an int, not a boolean, and the setter accepts any value; the constructor starts it
     * at 0.
     */
    private int    IsCheapest;
    private int    IsFastest;
    private String TrainNumber;
    private String OriginCode;
    private String DestinationCode;
    private String DepartureDateTime;
    private String ArrivalDateTime;
    private String SeatInventory;
    /**
     * Starts at 0 from the constructor, so an unset rank cannot be told apart from an explicit 0.
     */
    private int    Rank;

    public TPTrainListDataTraceModel() {
        this.IsCheapest = 0;
        this.IsFastest = 0;
        this.TrainNumber = "-1";
        this.OriginCode = "-1";
        this.DestinationCode = "-1";
        this.DepartureDateTime = "-1";
        this.ArrivalDateTime = "-1";
        this.SeatInventory = "-1";
        this.Rank = 0;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public String getDestinationCode() {
        return DestinationCode;
    }

    public int getIsCheapest() {
        return IsCheapest;
    }

    public int getIsFastest() {
        return IsFastest;
    }

    public String getOriginCode() {
        return OriginCode;
    }

    public int getRank() {
        return Rank;
    }

    public String getSeatInventory() {
        return SeatInventory;
    }

    public String getTrainNumber() {
        return TrainNumber;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public void setDestinationCode(String destinationCode) {
        DestinationCode = destinationCode;
    }

    /**
     * Any int is stored as given; no range such as 0 or 1 is enforced.
     */
    public void setIsCheapest(int isCheapest) {
        IsCheapest = isCheapest;
    }

    public void setIsFastest(int isFastest) {
        IsFastest = isFastest;
    }

    public void setOriginCode(String originCode) {
        OriginCode = originCode;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public void setSeatInventory(String seatInventory) {
        SeatInventory = seatInventory;
    }

    public void setTrainNumber(String trainNumber) {
        TrainNumber = trainNumber;
    }
}
