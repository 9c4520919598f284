/*
 * Gson model of a date range whose start and end stay strings, so any parsing falls to the caller.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapDateRange implements Serializable {
    @SerializedName("end")
    @Expose
    public String end;
    @SerializedName("start")
    @Expose
    public String start;
}
