/*
 * Holds five string fields: a train ID, origin and destination station CRS values, and departure
 * and arrival times. It extends TrainPalBaseModel, while the other models here extend
 * TrainUkBaseModel. Every accessor first looks up a handler through ASMUtils.getInterface, using
 * this class's fixed key and a per-method index. The indexes run from 1 to 10 in declaration
 * order, with getters odd and setters even. A returned handler takes over the call via accessFunc;
 * otherwise the field is read or written directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * No field is validated: nulls, empty strings and any time or station format are stored as given.
 */
public class TrainUkCallingRequestDataModel extends TrainPalBaseModel {

    /**
     * @说明 列车ID
     */
    private String TrainID;

    /**
     * @说明 出发车站
     */
    private String OriginStationCRS;
    /**
     * @说明 到达车站
     */
    private String DestinationStationCRS;
    /**
     * @说明 出发时间
     */
    private String DepartureTime;

    /**
     * @说明 到达时间
     */
    private String ArrivalTime;

    /**
     * 获取列车ID
     *
     * @return trainID - 列车ID
     */
    public String getTrainID() {
        // The same index is passed both to getInterface and to accessFunc, so the handler can tell
        // which accessor it is serving. The cast requires the handler to return a String or null.
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 1) != null) {
            return (String) ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 1).accessFunc(1, new Object[0], this);
        }

        return TrainID;
    }

    /**
     * 设置列车ID
     *
     * @param TrainID 列车ID
     */
    public void setTrainID(String TrainID) {
        // When a handler exists, the value goes only to it, inside a one-element Object array, and
        // the method returns, so TrainID is not updated here.
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 2) != null) {
            ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 2).accessFunc(2, new Object[]{TrainID}, this);
            return;
        }

        this.TrainID = TrainID;
    }

    /**
     * 获取出发车站
     *
     * @return originStationCRS - 出发车站
     */
    public String getOriginStationCRS() {
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 3) != null) {
            return (String) ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 3).accessFunc(3, new Object[0], this);
        }

        return OriginStationCRS;
    }

    /**
     * 设置出发车站
     *
     * @param OriginStationCRS 出发车站
     */
    public void setOriginStationCRS(String OriginStationCRS) {
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 4) != null) {
            ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 4).accessFunc(4, new Object[]{OriginStationCRS}, this);
            return;
        }

        this.OriginStationCRS = OriginStationCRS;
    }

    /**
     * 获取到达车站
     *
     * @return destinationStationCRS - 到达车站
     */
    public String getDestinationStationCRS() {
        // This is the getter for index 5. The destination code is returned unchanged, and it stays
        // null until setDestinationStationCRS stores a value while no handler is present.
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 5) != null) {
            return (String) ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 5).accessFunc(5, new Object[0], this);
        }

        return DestinationStationCRS;
    }

    /**
     * 设置到达车站
     *
     * @param DestinationStationCRS 到达车站
     */
    public void setDestinationStationCRS(String DestinationStationCRS) {
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 6) != null) {
            ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 6).accessFunc(6, new Object[]{DestinationStationCRS}, this);
            return;
        }

        this.DestinationStationCRS = DestinationStationCRS;
    }

    /**
     * 获取出发时间
     *
     * @return departureTime - 出发时间
     */
    public String getDepartureTime() {
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 7) != null) {
            return (String) ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 7).accessFunc(7, new Object[0], this);
        }

        return DepartureTime;
    }

    /**
     * 设置出发时间
     *
     * @param DepartureTime 出发时间
     */
    public void setDepartureTime(String DepartureTime) {
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 8) != null) {
            ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 8).accessFunc(8, new Object[]{DepartureTime}, this);
            return;
        }

        this.DepartureTime = DepartureTime;
    }

    /**
     * 获取到达时间
     *
     * @return arrivalTime - 到达时间
     */
    public String getArrivalTime() {
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 9) != null) {
            return (String) ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 9).accessFunc(9, new Object[0], this);
        }

        return ArrivalTime;
    }

    /**
     * 设置到达时间
     *
     * @param ArrivalTime 到达时间
     */
    public void setArrivalTime(String ArrivalTime) {
        // Index 10 is the last slot under this class's key. Any accessor added here would need its
        // own unused index under the same key before a handler could serve it.
        if (ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 10) != null) {
            ASMUtils.getInterface("0cb5ba436f99186eb96034ac37a3e1c6", 10).accessFunc(10, new Object[]{ArrivalTime}, this);
            return;
        }

        this.ArrivalTime = ArrivalTime;
    }
}
