/*
 * Mutable trace record for one train result: cheapest and fastest flags, train number, origin and
 * destination codes, departure and arrival times, seat inventory and a rank. Each string starts as
 * "-1" and each int as 0, so unset fields read back as those placeholders. There is no validation;
 * each setter stores its argument as given.
 */
package com.eltatro.base.component.ubt.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPTrainListDataTraceModel extends TrainPalBaseModel
{
    public static ChangeQuickRedirect changeQuickRedirect;
    //详解信息
    private int IsCheapest = 0;
    /**
     * IsCheapest and IsFastest are ints, not booleans, and nothing limits them to 0 and 1.
     */
    private int IsFastest = 0;
    private String TrainNumber = "-1";
    private String OriginCode = "-1";
    private String DestinationCode = "-1";
    /**
     * Date-times are plain strings with no format check, and the "-1" default can't be read as a
     * date.
     */
    private String DepartureDateTime = "-1";
    private String ArrivalDateTime = "-1";
    private String SeatInventory = "-1";
    /**
     * Rank is not checked against other results, so duplicates and negatives are stored as given.
     */
    private int Rank = 0;

    public String getArrivalDateTime()
    {
        return ArrivalDateTime;
    }

    public String getDepartureDateTime()
    {
        return DepartureDateTime;
    }

    public String getDestinationCode()
    {
        return DestinationCode;
    }

    public int getIsCheapest()
    {
        return IsCheapest;
    }

    public int getIsFastest()
    {
        return IsFastest;
    }

    public String getOriginCode()
    {
        return OriginCode;
    }

    public int getRank()
    {
        return Rank;
    }

    public String getSeatInventory()
    {
        return SeatInventory;
    }

    public String getTrainNumber()
    {
        return TrainNumber;
    }

    public void setArrivalDateTime(String arrivalDateTime)
    {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setDepartureDateTime(String departureDateTime)
    {
        DepartureDateTime = departureDateTime;
    }

    public void setDestinationCode(String destinationCode)
    {
        DestinationCode = destinationCode;
    }

    public void setIsCheapest(int isCheapest)
    {
        IsCheapest = isCheapest;
    }

    public void setIsFastest(int isFastest)
    {
        IsFastest = isFastest;
    }

    public void setOriginCode(String originCode)
    {
        OriginCode = originCode;
    }

    public void setRank(int rank)
    {
        Rank = rank;
    }

    public void setSeatInventory(String seatInventory)
    {
        SeatInventory = seatInventory;
    }

    public void setTrainNumber(String trainNumber)
    {
        TrainNumber = trainNumber;
    }
}
