/*
 * Smaller JSON form of one segment. It holds the departure and arrival city code, name and time
 * zone, plus the departure date as a String. It has no airport, virtual city or international
 * fields.
 */
package com.ctrip.ibu.flight.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SegmentForRescheduleRN implements Serializable {
    @Expose
    @SerializedName("dCityCode")
    public String dCityCode;//出发城市code

    @Expose
    @SerializedName("dTimeZone")
    public int dTimeZone;//出发城市 时区

    @Expose
    @SerializedName("dCityName")
    public String dCityName;//出发城市Name

    @Expose
    @SerializedName("dDate")
    public String dDate;//出发日期

    @Expose
    @SerializedName("aCityCode")
    public String aCityCode;//到达城市code

    @Expose
    @SerializedName("aTimeZone")
    public int aTimeZone;//到达城市时区

    @Expose
    @SerializedName("aCityName")
    public String aCityName;//到达城市name
}
