/*
 * Names business lines by their JSON strings and converts values of the older EBusinessType into
 * them through old2this.
 */
package com.ctrip.ibu.framework.common.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public enum EBusinessTypeV2 implements Serializable {

    @SerializedName("Hotel")
    @Expose
    Hotel,

    @SerializedName("FlightDomestic")
    @Expose
    FlightDomestic, // 国内机票

    @SerializedName("FlightInternational")
    @Expose
    FlightInternational,  // 国际机票

    @SerializedName("Vacation")
    @Expose
    Vacation,

    @SerializedName("Other")
    @Expose
    Other,

    @SerializedName("Train")
    @Expose
    Train, // 火车票

    @SerializedName("Car")
    @Expose
    Car,

    @SerializedName("Tour")
    @Expose
    Tour,

    @SerializedName("AirTransfer")
    @Expose
    AirTransfer;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compares by identity in a fixed chain. Hotel, the two flight kinds, Trains and Vacation map
     * to their counterparts. None, Others, any other value and a null argument all fall through to
     * Other without throwing. Car, Tour and AirTransfer are never produced here, so converting
     * from EBusinessType cannot yield them.
     */
    public static EBusinessTypeV2 old2this(EBusinessType eBusinessType) {
        if (eBusinessType == EBusinessType.Hotel) {
            return Hotel;
        } else if (eBusinessType == EBusinessType.Flights) {
            return FlightDomestic;
        } else if (eBusinessType == EBusinessType.InternationalFlights) {
            return FlightInternational;
        } else if (eBusinessType == EBusinessType.Others) {
            return Other;
        } else if (eBusinessType == EBusinessType.Trains) {
            return Train;
        } else if (eBusinessType == EBusinessType.Vacation) {
            return Vacation;
        } else if (eBusinessType == EBusinessType.None) {
            return Other;
        }
        return Other;
    }
}
