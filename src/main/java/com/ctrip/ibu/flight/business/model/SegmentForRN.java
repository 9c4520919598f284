/*
 * Carries one trip segment's departure and arrival data as JSON, keyed by each SerializedName.
 * Fields prefixed d describe departure and fields prefixed a describe arrival. Each side has a
 * city code, name, time zone, international flag, airport code and name, plus a virtual city code
 * with its FlightRNCityInfo list. Only the departure date is present, kept as a String, and the
 * class has no logic.
 */
package com.ctrip.ibu.flight.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SegmentForRN implements Serializable {
    @Expose
    @SerializedName("dCityCode")
    public String dCityCode;//出发城市code

    @Expose
    @SerializedName("dVirtualCities")
    public List<FlightRNCityInfo> dVirtualCities;//出发虚拟城市列表

    @Expose
    @SerializedName("dVirtualCode")
    public String dVirtualCode;//出发虚拟城市 code

    /**
     * Time zones are plain ints here, matching the int timeZone of FlightCity.
     */
    @Expose
    @SerializedName("dTimeZone")
    public int dTimeZone;//出发城市 时区

    @Expose
    @SerializedName("dCityName")
    public String dCityName;//出发城市Name

    @Expose
    @SerializedName("dIsInternationalCity")
    public boolean dIsInternationalCity;//出发城市是否国际

    @Expose
    @SerializedName("dDate")
    public String dDate;//出发日期

    @Expose
    @SerializedName("aCityCode")
    public String aCityCode;//到达城市code

    @Expose
    @SerializedName("aVirtualCities")
    public List<FlightRNCityInfo> aVirtualCities;//到达虚拟城市列表

    @Expose
    @SerializedName("aVirtualCode")
    public String aVirtualCode;//到达虚拟城市code

    @Expose
    @SerializedName("aTimeZone")
    public int aTimeZone;//到达城市时区

    @Expose
    @SerializedName("aCityName")
    public String aCityName;//到达城市name

    @Expose
    @SerializedName("aIsInternationalCity")
    public boolean aIsInternationalCity;//到达城市是否国际

    @Expose
    @SerializedName("aAirportName")
    public String aAirportName;//到达机场name

    @Expose
    @SerializedName("dAirportCode")
    public String dAirportCode;//出发机场code

    @Expose
    @SerializedName("aAirportCode")
    public String aAirportCode;//到达机场code

    @Expose
    @SerializedName("dAirportName")
    public String dAirportName;//出发机场name
}
