/*
 * Carries the inputs of a calling-points lookup: a train ID, origin and destination station codes,
 * and departure and arrival times, all kept as strings. Unlike most UK models here, it extends the
 * general base model directly rather than the UK base model. Every setter stores its value
 * unchanged, so formatting and null checks fall to whoever fills it.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainUkCallingRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Times are plain strings; nothing here orders or compares the arrival time against the
     * departure time.
     */
    private String ArrivalTime;
    private String DepartureTime;
    private String DestinationStationCRS;
    private String OriginStationCRS;
    private String TrainID;

    public String getArrivalTime() {
        return this.ArrivalTime;
    }

    public String getDepartureTime() {
        return this.DepartureTime;
    }

    public String getDestinationStationCRS() {
        return this.DestinationStationCRS;
    }

    public String getOriginStationCRS() {
        return this.OriginStationCRS;
    }

    public String getTrainID() {
        return this.TrainID;
    }

    public void setArrivalTime(String arrivalTime) {
        this.ArrivalTime = arrivalTime;
    }

    public void setDepartureTime(String departureTime) {
        this.DepartureTime = departureTime;
    }

    public void setDestinationStationCRS(String destinationStationCRS) {
        this.DestinationStationCRS = destinationStationCRS;
    }

    public void setOriginStationCRS(String originStationCRS) {
        this.OriginStationCRS = originStationCRS;
    }

    public void setTrainID(String trainID) {
        this.TrainID = trainID;
    }
}
