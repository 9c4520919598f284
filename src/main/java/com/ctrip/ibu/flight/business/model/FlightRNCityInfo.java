package com.ctrip.ibu.flight.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One city that a virtual (multi-city) departure or arrival stands for, as the hybrid pages pass it.
 */
public class FlightRNCityInfo implements Serializable {
    @Expose
    @SerializedName("cityCode")
    public String cityCode;

    @Expose
    @SerializedName("cityName")
    public String cityName;
}
